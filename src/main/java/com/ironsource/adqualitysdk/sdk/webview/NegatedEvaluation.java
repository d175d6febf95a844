/*
 * Boolean negation node that resolves its single operand, reads the result with asBoolean and
 * wraps the inverse in a new EvalResult. toString prefixes the operand's text with a label decoded
 * from a literal through StringDecoderState.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.view.ViewConfiguration;

/**
 * {@link Expression} that negates its operand.
 */
public final class NegatedEvaluation extends Expression {
    private static long seedKey = -1478289489624546044L;
    private static int stateIndex = 1;
    private static int stateCounter = 0;
    private Expression operand;

    public NegatedEvaluation(Expression expression, Token token) {
        super(token);
        this.operand = expression;
    }

    @Override
    public final EvalResult evaluate(Scope scope, EvalContext evalContext) {
        // The result is the inverse of whatever asBoolean reports for the resolved operand,
        // including for values that are not booleans.
        return new EvalResult(!this.operand.resolve(scope, evalContext).asBoolean());
    }

    @Override
    public final String toString() {
        // The concatenation calls the operand's own toString, so nested expressions print
        // recursively.
        String str = decodeString("\u4b4c\u6388\u4b6d\u05f6\ubb8c", ViewConfiguration.getScrollBarSize() >> 8).intern() + this.operand;
        int step = stateCounter + 75;
        stateIndex = step % 128;
        return str;
    }

    /**
     * Decodes an encoded string.
     *
     * @param encodedStr encoded string to decode
     * @param keyOffset  value passed to the character permutation
     * @return decoded string
     */
    private static String decodeString(String encodedStr, int keyOffset) {
        char[] inputBytes = encodedStr != null ? encodedStr.toCharArray() : null;
        synchronized (StringDecoderState.lock) {
            // permuteChars reorders the input using seedKey and keyOffset. The loop then unmasks
            // chars from index 4 on using the first four as key, and those four are dropped from
            // the result.
            char[] decodedBytes = StringDecoderState.permuteChars(seedKey, inputBytes, keyOffset);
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
