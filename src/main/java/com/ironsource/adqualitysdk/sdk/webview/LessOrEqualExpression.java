package com.ironsource.adqualitysdk.sdk.webview;

import android.text.TextUtils;

/**
 * Ordered comparison that holds when the comparison result is zero or negative.
 */
public final class LessOrEqualExpression extends OrderedComparisonExpression {
    private static char pairOffset = 0x02;
    private static int stateCounter = 1;
    private static int stateIndex = 0;
    private static char[] alphabet = {'<', '=', '>', '?'};

    public LessOrEqualExpression(Expression left, Expression right, Token token) {
        super(left, right, token);
    }

    @Override
    final boolean matchesCompareResult(int compareResult) {
        if ((compareResult <= 0 ? 'R' : 'V') != 'V') {
            int step = stateIndex + 75;
            stateCounter = step % 128;
            return true;
        }
        int step = stateCounter + 13;
        stateIndex = step % 128;
        return false;
    }

    @Override
    public final String getOperator() {
        int step = stateIndex + 99;
        stateCounter = step % 128;
        return ((step % 2 == 0 ? 76 : 11) != 11
                ? decodePairs(TextUtils.lastIndexOf((CharSequence) "", (char) 0x1a, 0) + 2, (byte) (116 % TextUtils.indexOf((CharSequence) "", (char) 0x2a)), "\u0001\u0000")
                : decodePairs(TextUtils.lastIndexOf((CharSequence) "", '0', 0) + 3, (byte) (107 - TextUtils.indexOf((CharSequence) "", '0')), "\u0001\u0000"))
                .intern();
    }

    /**
     * Decodes a pair-encoded string.
     *
     * @param length number of characters to decode
     * @param shift  value subtracted from characters that are not looked up in the table
     * @param str    encoded string
     * @return decoded string
     */
    private static String decodePairs(int length, byte shift, String str) {
        char[] cArr = str != null ? str.toCharArray() : null;
        synchronized (CipherState.lock) {
            char[] table = alphabet;
            char size = pairOffset;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (cArr[length] - shift);
            }
            if (length > 1) {
                CipherState.roundIndex = 0;
                while (CipherState.roundIndex < length) {
                    CipherState.keyCharB = cArr[CipherState.roundIndex];
                    CipherState.keyCharA = cArr[CipherState.roundIndex + 1];
                    if (CipherState.keyCharB == CipherState.keyCharA) {
                        decoded[CipherState.roundIndex] = (char) (CipherState.keyCharB - shift);
                        decoded[CipherState.roundIndex + 1] = (char) (CipherState.keyCharA - shift);
                    } else {
                        CipherState.keyOffset = CipherState.keyCharB / size;
                        CipherState.blockIndexB = CipherState.keyCharB % size;
                        CipherState.stepCounter = CipherState.keyCharA / size;
                        CipherState.blockIndexA = CipherState.keyCharA % size;
                        if (CipherState.blockIndexB == CipherState.blockIndexA) {
                            CipherState.keyOffset = (CipherState.keyOffset + size - 1) % size;
                            CipherState.stepCounter = (CipherState.stepCounter + size - 1) % size;
                            decoded[CipherState.roundIndex] = table[CipherState.keyOffset * size + CipherState.blockIndexB];
                            decoded[CipherState.roundIndex + 1] = table[CipherState.stepCounter * size + CipherState.blockIndexA];
                        } else if (CipherState.keyOffset == CipherState.stepCounter) {
                            CipherState.blockIndexB = (CipherState.blockIndexB + size - 1) % size;
                            CipherState.blockIndexA = (CipherState.blockIndexA + size - 1) % size;
                            decoded[CipherState.roundIndex] = table[CipherState.keyOffset * size + CipherState.blockIndexB];
                            decoded[CipherState.roundIndex + 1] = table[CipherState.stepCounter * size + CipherState.blockIndexA];
                        } else {
                            decoded[CipherState.roundIndex] = table[CipherState.keyOffset * size + CipherState.blockIndexA];
                            decoded[CipherState.roundIndex + 1] = table[CipherState.stepCounter * size + CipherState.blockIndexB];
                        }
                    }
                    CipherState.roundIndex += 2;
                }
            }
            return new String(decoded);
        }
    }
}
