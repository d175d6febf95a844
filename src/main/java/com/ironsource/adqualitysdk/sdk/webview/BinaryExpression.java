/*
 * Holds the two operand expressions shared by every binary operator node, while subclasses supply
 * only the operator text through getOperator. toString renders the left operand, a decoded
 * separator, the operator, the same separator again and the right operand. equals and hashCode
 * compare nodes by exact class and operands. String pieces come from a local keyed decoder that
 * works under Shared.lock.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public abstract class BinaryExpression extends Expression {
    private Expression left;
    private Expression right;
    /**
     * XORed into every character that decodeString produces, together with keyA and keyB.
     */
    private static char keyChar = '\uefeb';
    private static int keyA = 0;
    private static long keyB = 0;

    /**
     * Supplies the operator text that toString places between the operands. equals and hashCode
     * never consult it, so operator identity rests on the concrete subclass.
     */
    public abstract String getOperator();

    public BinaryExpression(Expression left, Expression right, Token token) {
        super(token);
        this.left = left;
        this.right = right;
    }

    public final Expression getLeft() {
        return this.left;
    }

    public final Expression getRight() {
        return this.right;
    }

    @Override
    public String toString() {
        return (this.left + decodeString("\ua64a\u7e80\u8d25\u12d1", "\0\0\0\0", (char) ((KeyEvent.getMaxKeyCode() >> 16) + 53645), 629047462 - ExpandableListView.getPackedPositionGroup(0L), "\u385f").intern() + this.getOperator() + decodeString("\ua64a\u7e80\u8d25\u12d1", "\0\0\0\0", (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 53645), 629047462 - (android.os.Process.myTid() >> 22), "\u385f").intern() + this.right);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same runtime class, so two operator subclasses with equal operands
        // stay unequal. The token passed to the constructor is not compared.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BinaryExpression that = (BinaryExpression) obj;
        if (this.left != null ? !this.left.equals(that.left) : that.left != null) {
            return false;
        }
        if (this.right != null) {
            return this.right.equals(that.right);
        } else {
            return that.right == null;
        }
    }

    @Override
    public int hashCode() {
        // Combines only the operand hashes with the usual 31 multiplier, matching equals, which
        // also ignores the token.
        int result = this.left != null ? this.left.hashCode() : 0;
        result = result * 31 + (this.right != null ? this.right.hashCode() : 0);
        return result;
    }

    // Decodes an obfuscated string literal.
    private static String decodeString(String key1, String key2, char key3, int iterations, String encodedString) {
        char[] decodedBuffer;
        char[] encodedCharBuffer = encodedString != null ? encodedString.toCharArray() : null;
        char[] key2CharBuffer = key2 != null ? key2.toCharArray() : null;
        char[] key1CharBuffer = key1 != null ? key1.toCharArray() : null;

        // The counter and marker are static fields of Shared, so the whole loop holds its lock.
        // The clones keep each call from changing the arrays built from the literals. Both key
        // strings must be non-null and at least four characters long, or the clone or the indexing
        // throws.
        synchronized (Shared.lock) {
            char[] key1MemberCopy = key1CharBuffer.clone();
            char[] key2MemberCopy = key2CharBuffer.clone();
            key1MemberCopy[0] = (char) (key1MemberCopy[0] ^ key3);
            key2MemberCopy[2] = (char) (key2MemberCopy[2] + iterations);
            decodedBuffer = new char[encodedCharBuffer.length];
            Shared.counter = 0;
            while (Shared.counter < encodedCharBuffer.length) {
                short secondIndex = (short) ((Shared.counter + 2) % 4);
                short thirdIndex = (short) ((Shared.counter + 3) % 4);
                // At position i, key1[i % 4] times 32718 plus key2[(i + 2) % 4] is split into a
                // quotient, stored in key2[(i + 3) % 4], and a remainder, stored in key1[(i + 3) %
                // 4], which then masks the output character; output length equals encoded length.
                Shared.marker = (char) ((((key1MemberCopy[(short) (Shared.counter % 4)] * 32718) + key2MemberCopy[secondIndex]) % 65535));
                key2MemberCopy[thirdIndex] = (char) (((key1MemberCopy[thirdIndex] * 32718) + key2MemberCopy[secondIndex]) / 65535);
                key1MemberCopy[thirdIndex] = Shared.marker;
                decodedBuffer[Shared.counter] = (char) (encodedCharBuffer[Shared.counter] ^ key1MemberCopy[thirdIndex] ^ keyB ^ (long) keyA ^ (long) keyChar);
                Shared.counter++;
            }
        }

        return (new String(decodedBuffer));
    }
}
