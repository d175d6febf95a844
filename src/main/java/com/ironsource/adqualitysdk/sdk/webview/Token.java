package com.ironsource.adqualitysdk.sdk.webview;

import android.view.View;

public final class Token {

    public static Token create(String text, int index) {
        if (!AdQualityCore.getInstance().isReady()) {
            return null;
        }
        return new Token(text, index);
    }

    private String text;
    private int index;

    private Token(String text, int index) {
        this.text = text;
        this.index = index;
    }

    public final int getIndex() {
        return index;
    }

    @Override
    public final String toString() {
        return text + decodeText(1 - View.resolveSizeAndState(0, 0, 0), (byte) (90 - View.resolveSize(0, 0)), "").intern() + index;
    }

    private static char gridSize = '\u0001';
    private static char[] grid = {':'};

    /**
     * Decodes an obfuscated string pair by pair using a character grid lookup.
     */
    private static String decodeText(int origLen, byte shift, String text) {
        char[] chars = text != null ? text.toCharArray() : null;
        String result;
        synchronized (PairCipher.lock) {
            char[] table = grid;
            char size = gridSize;
            char[] decoded = new char[origLen];
            if (origLen % 2 != 0) {
                origLen--;
                decoded[origLen] = (char) (chars[origLen] - shift);
            }
            if (origLen > 1) {
                PairCipher.index = 0;
                while (PairCipher.index < origLen) {
                    PairCipher.first = chars[PairCipher.index];
                    PairCipher.second = chars[PairCipher.index + 1];
                    if (PairCipher.first == PairCipher.second) {
                        decoded[PairCipher.index] = (char) (PairCipher.first - shift);
                        decoded[PairCipher.index + 1] = (char) (PairCipher.second - shift);
                    } else {
                        PairCipher.firstRow = PairCipher.first / size;
                        PairCipher.firstColumn = PairCipher.first % size;
                        PairCipher.secondRow = PairCipher.second / size;
                        PairCipher.secondColumn = PairCipher.second % size;
                        if (PairCipher.firstColumn == PairCipher.secondColumn) {
                            PairCipher.firstRow = (PairCipher.firstRow + size - 1) % size;
                            PairCipher.secondRow = (PairCipher.secondRow + size - 1) % size;
                            int firstPos = PairCipher.firstRow * size + PairCipher.firstColumn;
                            int secondPos = PairCipher.secondRow * size + PairCipher.secondColumn;
                            decoded[PairCipher.index] = table[firstPos];
                            decoded[PairCipher.index + 1] = table[secondPos];
                        } else if (PairCipher.firstRow == PairCipher.secondRow) {
                            PairCipher.firstColumn = (PairCipher.firstColumn + size - 1) % size;
                            PairCipher.secondColumn = (PairCipher.secondColumn + size - 1) % size;
                            int firstPos = PairCipher.firstRow * size + PairCipher.firstColumn;
                            int secondPos = PairCipher.secondRow * size + PairCipher.secondColumn;
                            decoded[PairCipher.index] = table[firstPos];
                            decoded[PairCipher.index + 1] = table[secondPos];
                        } else {
                            int firstPos = PairCipher.firstRow * size + PairCipher.secondColumn;
                            int secondPos = PairCipher.secondRow * size + PairCipher.firstColumn;
                            decoded[PairCipher.index] = table[firstPos];
                            decoded[PairCipher.index + 1] = table[secondPos];
                        }
                    }
                    PairCipher.index += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }


}
