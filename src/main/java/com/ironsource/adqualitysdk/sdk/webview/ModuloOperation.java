/*
 * Arithmetic node that returns the remainder of two Numbers, with the result type chosen from the
 * operand types. The result is double if either operand is a Double, otherwise long if either is a
 * Long, otherwise int. Its operator label is decoded from a literal through StringDecoderState on
 * each call.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.text.TextUtils;

/**
 * Arithmetic expression that evaluates to the remainder of the two operands.
 */
public final class ModuloOperation extends ArithmeticExpression {
    private static int stateCounter = 0;
    private static int stateIndex = 1;
    private static long seedKey = -1496766448260938614L;

    public ModuloOperation(Expression left, Expression right, Token token) {
        super(left, right, token);
    }

    @Override
    public final Number apply(Number number, Number divisor) {
        // A Double left operand goes straight to the double remainder at the end, and the type
        // checks below run only otherwise.
        if (!(number instanceof Double)) {
            int step = stateCounter + 3;
            stateIndex = step % 128;
            if ((step % 2 == 0 ? 2 : 17) != 2) {
                if (divisor instanceof Double) {
                    return number.doubleValue() % divisor.doubleValue();
                }
            } else {
                boolean divisorIsDouble = divisor instanceof Double;
                Object[] none = null;
                int length = none.length;
                if (divisorIsDouble) {
                    return number.doubleValue() % divisor.doubleValue();
                }
            }
            if (!(number instanceof Long) && !(divisor instanceof Long)) {
                // Any other Number type, such as Float or Short, is narrowed with intValue(), so
                // 5.5f % 2 becomes 5 % 2 = 1. A zero divisor throws ArithmeticException on the int
                // and long paths, while the double path yields NaN.
                Integer remainder = number.intValue() % divisor.intValue();
                int next = stateCounter + 35;
                stateIndex = next % 128;
                return remainder;
            }
            return number.longValue() % divisor.longValue();
        }
        return number.doubleValue() % divisor.doubleValue();
    }

    @Override
    public final String getOperator() {
        int step = stateIndex + 17;
        stateCounter = step % 128;
        // TextUtils.indexOf on an empty string finds nothing and returns -1, so the offset passed
        // is -1 - (-1) = 0.
        String intern = decodeString("\u6836\u6813\u2781\ue341\u12d1", -1 - TextUtils.indexOf((CharSequence) "", (char) 0x30, 0)).intern();
        int next = stateCounter + 89;
        stateIndex = next % 128;
        return intern;
    }

    /**
     * Decodes an encoded string.
     *
     * @param str       encoded string to decode
     * @param keyOffset value passed to the character permutation
     * @return decoded string
     */
    private static String decodeString(String str, int keyOffset) {
        char[] cArr = str != null ? str.toCharArray() : null;
        synchronized (StringDecoderState.lock) {
            char[] decoded = StringDecoderState.permuteChars(seedKey, cArr, keyOffset);
            // The first four permuted chars serve as a key. From index 4 on, each char is XORed
            // with the char at index % 4 and with (index - 4) * seedKey, and the returned string
            // skips those first four chars.
            StringDecoderState.writeIndex = 4;
            while (StringDecoderState.writeIndex < decoded.length) {
                StringDecoderState.readIndex = StringDecoderState.writeIndex - 4;
                decoded[StringDecoderState.writeIndex] = (char) (decoded[StringDecoderState.writeIndex] ^ decoded[StringDecoderState.writeIndex % 4] ^ (StringDecoderState.readIndex * seedKey));
                StringDecoderState.writeIndex++;
            }
            return new String(decoded, 4, decoded.length - 4);
        }
    }
}
