/*
 * Arithmetic node that subtracts the second Number from the first, with the result type chosen the
 * same way as in ModuloOperation. The result is double if either side is a Double, otherwise long
 * if either is a Long, otherwise int. Its operator label is decoded from a one-char literal with
 * the XorState decoder.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.view.ViewConfiguration;

/**
 * Arithmetic expression that subtracts the right operand from the left one.
 */
public final class SubtractOperation extends ArithmeticExpression {
    private static int stateCounter = 0;
    private static int stateIndex = 1;
    private static long seedKey = -8923016523804279561L;

    public SubtractOperation(Expression left, Expression right, Token token) {
        super(left, right, token);
    }

    @Override
    public final Number apply(Number number, Number subtrahend) {
        // A Double minuend skips every type check and subtracts as doubles at the end.
        if (!(number instanceof Double)) {
            int step = stateCounter + 11;
            stateIndex = step % 128;
            if ((step % 2 == 0 ? 78 : 58) != 78) {
                if (subtrahend instanceof Double) {
                    return number.doubleValue() - subtrahend.doubleValue();
                }
            } else {
                boolean subtrahendIsDouble = subtrahend instanceof Double;
                Object[] none = null;
                int length = none.length;
                if (subtrahendIsDouble) {
                    return number.doubleValue() - subtrahend.doubleValue();
                }
            }
            if (!(number instanceof Long)) {
                int next = stateCounter + 73;
                stateIndex = next % 128;
                if (next % 2 != 0) {
                    if (!(subtrahend instanceof Long)) {
                        // int subtraction wraps on overflow without widening to long, so
                        // Integer.MIN_VALUE - 1 gives Integer.MAX_VALUE.
                        return number.intValue() - subtrahend.intValue();
                    }
                } else {
                    boolean subtrahendIsLong = subtrahend instanceof Long;
                    int quotient = 63 / 0;
                    if (!subtrahendIsLong) {
                        return number.intValue() - subtrahend.intValue();
                    }
                }
            }
            // This line is reached when either side is a Long and neither is a Double, so for
            // example 3 - 5L yields -2L.
            return number.longValue() - subtrahend.longValue();
        }
        return number.doubleValue() - subtrahend.doubleValue();
    }

    @Override
    public final String getOperator() {
        int step = stateCounter + 37;
        stateIndex = step % 128;
        // The key is 64151 minus the tap timeout shifted right by 16, which equals 64151 whenever
        // the timeout is below 65536.
        String intern = decodeString("\u7cda", 64151 - (ViewConfiguration.getTapTimeout() >> 16)).intern();
        int next = stateIndex + 31;
        stateCounter = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            return intern;
        }
        Object[] none = null;
        int length = none.length;
        return intern;
    }

    /**
     * Decodes a cipher-encoded string.
     *
     * @param encodedStr encoded string to decode
     * @param key        per-position key
     * @return decoded string
     */
    private static String decodeString(String encodedStr, int key) {
        char[] inputBytes = encodedStr != null ? encodedStr.toCharArray() : null;
        // This decoder shares XorState and its lock with the decoder in IdentityEquals, and the
        // lock keeps the static key and position consistent while the loop runs.
        synchronized (XorState.lock) {
            XorState.key = key;
            char[] decodedBytes = new char[inputBytes.length];
            XorState.position = 0;
            while (XorState.position < inputBytes.length) {
                // Output char i is input char i XORed with i * key and with seedKey, then
                // truncated to 16 bits.
                decodedBytes[XorState.position] = (char) (inputBytes[XorState.position] ^ XorState.position * XorState.key ^ seedKey);
                XorState.position++;
            }
            return new String(decodedBytes);
        }
    }
}
