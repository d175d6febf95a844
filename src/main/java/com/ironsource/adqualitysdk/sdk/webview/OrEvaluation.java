/*
 * Boolean OR node over the two operands held by BinaryExpression. Evaluation reads each side with
 * asBoolean and combines them with Java's short-circuit ||. Its operator label is decoded from a
 * literal through StringDecoderState.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.widget.ExpandableListView;

/**
 * Binary boolean {@link Expression} that evaluates to {@code true} if either operand is {@code true}.
 */
public final class OrEvaluation extends BinaryExpression {
    private static int stateCounter = 0;
    private static int stateIndex = 1;
    private static long seedKey = -8523252124989418571L;

    public OrEvaluation(Expression left, Expression right, Token token) {
        super(left, right, token);
    }

    @Override
    public final EvalResult evaluate(Scope scope, EvalContext evalContext) {
        // The right operand is resolved only when the left one is false, so its side effects are
        // skipped after a true left. Swapping the operand order can therefore change behaviour.
        return new EvalResult(getLeft().resolve(scope, evalContext).asBoolean() || getRight().resolve(scope, evalContext).asBoolean());
    }

    @Override
    public final String getOperator() {
        // These static counters are shared by every instance and change on each call to
        // getOperator.
        int step = stateCounter + 123;
        stateIndex = step % 128;
        String intern = decodeString("\u5f58\u5f24\u967e\u05b7\u6ca2\u5824", -ExpandableListView.getPackedPositionChild(0L)).intern();
        int next = stateIndex + 49;
        stateCounter = next % 128;
        if ((next % 2 != 0 ? 28 : 'U') == 28) {
            Object[] none = null;
            int length = none.length;
        }
        return intern;
    }

    /**
     * Decodes an encoded string.
     *
     * @param encodedStr encoded string to decode
     * @param key        value passed to the character permutation
     * @return decoded string
     */
    private static String decodeString(String encodedStr, int key) {
        char[] inputBytes = encodedStr != null ? encodedStr.toCharArray() : null;
        synchronized (StringDecoderState.lock) {
            // Chars from index 4 on are XORed with the char at index % 4 and with (index - 4) *
            // seedKey, and the first four chars are not returned.
            char[] decodedBytes = StringDecoderState.permuteChars(seedKey, inputBytes, key);
            StringDecoderState.writeIndex = 4;
            while (StringDecoderState.writeIndex < decodedBytes.length) {
                StringDecoderState.readIndex = StringDecoderState.writeIndex - 4;
                decodedBytes[StringDecoderState.writeIndex] = (char) (decodedBytes[StringDecoderState.writeIndex] ^ decodedBytes[StringDecoderState.writeIndex % 4] ^ (StringDecoderState.readIndex * seedKey));
                StringDecoderState.writeIndex++;
            }
            return new String(decodedBytes, 4, decodedBytes.length - 4);
        }
    }
}
