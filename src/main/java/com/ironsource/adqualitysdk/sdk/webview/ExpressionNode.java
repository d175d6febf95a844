/*
 * Wraps a single Expression so that it can run as a statement. execute, equals, hashCode and
 * toString all defer to the wrapped delegate. A null delegate gives an empty result, equals only
 * another null delegate and hashes to 0. toString appends a suffix that decode builds from the
 * separators table under SyncHolder.lock.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class ExpressionNode extends StatementNode {
    private Expression delegate;
    /**
     * Multiplied by each character position inside decode.
     */
    private static long seed = 4312184557616482364L;
    private static int offset = 1;
    private static char[] separators = {';'};
    private static int index;

    public ExpressionNode(Expression delegate) {
        this.delegate = delegate;
    }

    final Expression getDelegate() {
        int i = index + 23;
        offset = i % 128;
        Expression expression;
        if ((i % 2 == 0 ? 1 : 0) != 0) {
            expression = delegate;
            try {
                ((ExpressionNode) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            expression = delegate;
        }
        int i1 = offset + 99;
        index = i1 % 128;
        return expression;
    }

    @Override
    public EvalResult execute(Scope scope, EvalContext evalContext) {
        int i = offset + 79;
        index = i % 128;
        // A null delegate yields an EvalResult holding null instead of failing.
        if ((delegate != null ? 65 : 73) != 65) {
            return new EvalResult(null);
        }
        int i2 = index + 65;
        offset = i2 % 128;
        EvalResult result = delegate.execute(scope, evalContext);
        int i4 = offset + 117;
        index = i4 % 128;
        if ((i4 % 2 != 0 ? 0 : 1) != 0) {
            return result;
        }
        try {
            ((ExpressionNode) null).superHashCode();
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public String toString() {
        int i = index + 39;
        offset = i % 128;
        Expression expression = delegate;
        int i2 = 0;
        if (expression != null) {
            // The delegate's own text is followed by a decoded suffix read from table index 0,
            // because the long-press timeout shifted right by 16 is 0.
            String text = new StringBuilder().append(delegate)
                    .append(decode((char) TextUtils.getCapsMode("", 0, 0), -MotionEvent.axisFromString(""),
                    ViewConfiguration.getLongPressTimeout() >> 16).intern()).toString();
            int i3 = index + 117;
            offset = i3 % 128;
            if ((i3 % 2 == 0 ? 1 : i2) != 1) {
                return text;
            }
            try {
                int length = ((Object[]) null).length;
                return text;
            } catch (Throwable e) {
                throw e;
            }
        }
        // With no delegate, the whole text is decoded from the table alone.
        return decode((char) (android.os.Process.myTid() >> 22), -TextUtils.lastIndexOf("", '0', 0),
                TextUtils.indexOf("", "", 0, 0)).intern();
    }

    @Override
    public boolean equals(Object obj) {
        int i = index + 21;
        offset = i % 128;
        if (this == obj) {
            int i2 = offset + 105;
            index = i2 % 128;
            if (i2 % 2 != 0) {}
            return true;
        }
        // Subclass instances never equal an ExpressionNode here, because the runtime classes must
        // match exactly.
        if ((obj != null ? 52 : 11) != 52 || getClass() != obj.getClass()) {
            return false;
        }
        ExpressionNode configWrapper = (ExpressionNode) obj;
        Expression expression = delegate;
        Expression expression2 = configWrapper.delegate;
        // Two null delegates count as equal; a null on only one side does not.
        if (expression != null) {
            return expression.equals(expression2);
        }
        if ((expression2 == null ? 1 : 0) != 1) {
            return false;
        }
        int i2 = index + 31;
        offset = i2 % 128;
        return true;
    }

    @Override
    public int hashCode() {
        int i = offset + 117;
        index = i % 128;
        // Returns 0 for a null delegate, which matches equals treating two null delegates as
        // equal.
        if ((delegate != null ? 43 : 96) != 43) {
            int i2 = offset + 15;
            index = i2 % 128;
            return 0;
        }
        return delegate.hashCode();
    }

    // Decodes the characters of the separator table, keyed by position and seed
    private static String decode(char key, int length, int start) {
        String str;
        // SyncHolder.counter is shared static state, so the loop must run inside this lock.
        synchronized (SyncHolder.lock) {
            char[] chars = new char[length];
            SyncHolder.counter = 0;
            while (SyncHolder.counter < length) {
                // The long product counter*seed is XORed with the table char and the key, then
                // cast to char, which keeps only the low 16 bits; at position 0 the product is 0,
                // so the char is just separators[start] ^ key.
                chars[SyncHolder.counter] = (char) (separators[SyncHolder.counter + start] ^ SyncHolder.counter * seed ^ key);
                SyncHolder.counter++;
            }
            str = new String(chars);
        }
        return str;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
