/*
 * Runs a fixed list of statements in order, all inside one new Scope derived from the caller's
 * scope. Execution stops at the first break, return or continue result, which is handed back
 * unchanged so an enclosing construct can act on it. Otherwise the last statement's result is
 * returned. toString wraps each child's text in pieces decoded by decodeXor. equals and hashCode
 * both depend on the identity of the children array.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.PointF;
import android.os.SystemClock;
import android.view.ViewConfiguration;

import java.util.List;

public final class SequenceNode extends StatementNode {
    /**
     * XORed into every character by decodeXor. Only its low 16 bits survive the cast to char.
     */
    private static long decodeKey = -5667528922976371972L;
    // Rolling counters; their parity picks between otherwise equivalent branches.
    private static int sequenceNext;
    private static int sequenceIndex = 1;
    /**
     * Fixed when the node is built, and never reassigned or resized after that.
     */
    private StatementNode[] children;

    public SequenceNode(List<StatementNode> nodes) {
        // The array is sized from the list before toArray fills it, so later changes to the list
        // do not alter this node. A null list throws here.
        this.children = new StatementNode[nodes.size()];
        nodes.toArray(this.children);
    }

    @Override
    public final EvalResult execute(Scope scope, EvalContext context) {
        // With no children this null-valued result is returned as is.
        EvalResult result = new EvalResult(null);
        // Every child shares this one scope, not one scope per statement.
        Scope childScope = new Scope(scope);
        StatementNode[] nodes = children;
        int count = nodes.length;
        int index = 0;
        while (index < count) {
            // The result is overwritten on each pass. For example, with three children where the
            // second yields a break, the third never runs and the break result is returned.
            result = nodes[index].execute(childScope, context);
            if (!result.isBreak()) {
                int step = sequenceNext + 1;
                sequenceIndex = step % 128;
                if (!result.isReturn()) {
                    int nextStep = sequenceIndex + 73;
                    sequenceNext = nextStep % 128;
                    if (!result.isContinue()) {
                        index++;
                        int loopStep = sequenceNext + 37;
                        sequenceIndex = loopStep % 128;
                        continue;
                    }
                }
            }
            // A break, return or continue result ends the sequence early.
            int exitStep = sequenceIndex + 105;
            sequenceNext = exitStep % 128;
            break;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // decodeXor is always passed an empty encoded string here and below, so each call produces
        // an empty string whatever the key.
        builder.append(decodeXor("", (ViewConfiguration.getScrollBarSize() >> 8) + 48647).intern());
        StatementNode[] nodes = children;
        int count = nodes.length;
        int step = sequenceIndex + 107;
        sequenceNext = step % 128;
        for (int index = 0; index < count; index++) {
            int loopStep = sequenceIndex + 79;
            sequenceNext = loopStep % 128;
            StatementNode node = nodes[index];
            builder.append(decodeXor("", (ViewConfiguration.getTouchSlop() >> 8) + 27179).intern());
            builder.append(node.toString());
            long threadTime = SystemClock.currentThreadTimeMillis();
            builder.append(decodeXor("",
                    (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 28978).intern());
        }
        float length = PointF.length(0.0F, 0.0F);
        return builder.append(decodeXor("", (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 2203).intern()).toString();
    }

    @Override
    public final boolean equals(Object o) {
        int step = sequenceIndex + 101;
        sequenceNext = step % 128;
        if (this == o) {
            int sameStep = sequenceIndex + 79;
            sequenceNext = sameStep % 128;
            return true;
        }
        if (o != null) {
            int classStep = sequenceNext + 55;
            sequenceIndex = classStep % 128;
            if (classStep % 2 != 0) {
                if (getClass() != o.getClass()) {
                    return false;
                }
            } else {
                Class<?> ownClass = getClass();
                Class<?> otherClass = o.getClass();
                ((SequenceNode) null).superHashCode();
                int sameClass = ownClass != otherClass ? 0 : 1;
                if (sameClass != 1) {
                    return false;
                }
            }
            SequenceNode other = (SequenceNode) o;
            if (children != null) {
                // Arrays inherit Object.equals, so this is true only when both nodes hold the very
                // same array instance, not when they hold equal contents.
                boolean equal = children.equals(other.children);
                int resultStep = sequenceIndex + 5;
                sequenceNext = resultStep % 128;
                if (resultStep % 2 != 0) {
                    ((SequenceNode) null).superHashCode();
                    return equal;
                }
                return equal;
            }
            // Two nodes whose children are both null compare equal.
            return other.children == null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (children == null) {
            int step = sequenceIndex + 91;
            sequenceNext = step % 128;
            if (step % 2 != 0) {
                int trap = ((Object[]) null).length;
                return 0;
            }
            return 0;
        }
        int step = sequenceNext + 61;
        sequenceIndex = step % 128;
        // Array hashCode is identity-based, which keeps it consistent with the identity comparison
        // in equals.
        return children.hashCode();
    }

    // Decodes an obfuscated string literal with a position-dependent XOR.
    private static String decodeXor(String encoded, int key) {
        char[] input = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        // The loop's key and position are shared static XorState fields, so the lock keeps
        // concurrent decodes apart.
        synchronized (XorState.lock) {
            XorState.key = key;
            char[] output = new char[input.length];
            XorState.position = 0;
            while (XorState.position < input.length) {
                // Each character is the input character XOR (position × key) XOR decodeKey. At
                // position 0 the middle term is 0, so only decodeKey applies.
                output[XorState.position] = (char) (input[XorState.position]
                        ^ XorState.position * XorState.key ^ decodeKey);
                XorState.position++;
            }
            decoded = new String(output);
        }
        return decoded;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
