/*
 * Ordered comparison node that accepts only a negative compare result. Its operator label comes
 * from a 16-round decoder over pairs of 16-bit chars. Each call also advances the static counters
 * stateIndex and stateCounter, which all instances share.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;

/**
 * Ordered comparison that holds when the comparison result is negative.
 */
public final class LessThanExpression extends OrderedComparisonExpression {
    /**
     * When block[1] is updated, charKeyD and charKeyB are added to shifts of block[0]. When
     * block[0] is updated, charKeyC and charKeyA are added to shifts of block[1].
     */
    private static char charKeyA = '\u9ed7';
    private static int stateCounter = 1;
    private static char charKeyB = '\uff35';
    private static char charKeyC = '\udc6b';
    private static int stateIndex = 0;
    private static char charKeyD = '\u96ca';

    public LessThanExpression(Expression left, Expression right, Token token) {
        super(left, right, token);
    }

    @Override
    final boolean matchesCompareResult(int compareResult) {
        int step = stateCounter + 81;
        stateIndex = step % 128;
        // Zero and positive results both land here and return false.
        if ((compareResult < 0 ? 0 : 1) != 0) {
            int next = stateCounter + 123;
            stateIndex = next % 128;
            return false;
        }
        int next = stateCounter + 51;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            return true;
        }
        Object[] none = null;
        int length = none.length;
        return true;
    }

    @Override
    public final String getOperator() {
        int step = stateCounter + 101;
        stateIndex = step % 128;
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so the length is -16777215
        // + 16777216 = 1 and only the first decoded char is kept.
        String intern = decodeString("\ud0dc\ufa5a", (-16777215) - Color.rgb(0, 0, 0)).intern();
        int next = stateIndex + 35;
        stateCounter = next % 128;
        return intern;
    }

    /**
     * Decodes an encoded string, two characters at a time.
     *
     * @param str    encoded string to decode
     * @param length number of decoded characters to return
     * @return decoded string
     */
    private static String decodeString(String str, int length) {
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (DecodeState2.lock) {
            char[] decoded = new char[charArray.length];
            DecodeState2.index = 0;
            char[] block = new char[2];
            // The loop reads index + 1, so the input must have an even number of chars.
            while (DecodeState2.index < charArray.length) {
                block[0] = charArray[DecodeState2.index];
                block[1] = charArray[DecodeState2.index + 1];
                // delta starts at 58224 and drops by 40503 each round, wrapping as an int. Within
                // each round, the second char is undone before the first.
                int delta = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] -= block[0] + delta ^ (block[0] << 4) + charKeyD ^ (block[0] >>> 5) + charKeyB;
                    block[0] -= block[1] + delta ^ (block[1] << 4) + charKeyC ^ (block[1] >>> 5) + charKeyA;
                    delta -= 40503;
                }
                decoded[DecodeState2.index] = block[0];
                decoded[DecodeState2.index + 1] = block[1];
                DecodeState2.index += 2;
            }
            return new String(decoded, 0, length);
        }
    }
}
