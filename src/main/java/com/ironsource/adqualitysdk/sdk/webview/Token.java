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
        synchronized (PairCipherState.lock) {
            char[] table = grid;
            char size = gridSize;
            char[] decoded = new char[origLen];
            if (origLen % 2 != 0) {
                origLen--;
                decoded[origLen] = (char) (chars[origLen] - shift);
            }
            if (origLen > 1) {
                PairCipherState.index = 0;
                while (PairCipherState.index < origLen) {
                    PairCipherState.first = chars[PairCipherState.index];
                    PairCipherState.second = chars[PairCipherState.index + 1];
                    if (PairCipherState.first == PairCipherState.second) {
                        decoded[PairCipherState.index] = (char) (PairCipherState.first - shift);
                        decoded[PairCipherState.index + 1] = (char) (PairCipherState.second - shift);
                    } else {
                        PairCipherState.firstRow = PairCipherState.first / size;
                        PairCipherState.firstColumn = PairCipherState.first % size;
                        PairCipherState.secondRow = PairCipherState.second / size;
                        PairCipherState.secondColumn = PairCipherState.second % size;
                        if (PairCipherState.firstColumn == PairCipherState.secondColumn) {
                            PairCipherState.firstRow = (PairCipherState.firstRow + size - 1) % size;
                            PairCipherState.secondRow = (PairCipherState.secondRow + size - 1) % size;
                            int firstPos = PairCipherState.firstRow * size + PairCipherState.firstColumn;
                            int secondPos = PairCipherState.secondRow * size + PairCipherState.secondColumn;
                            decoded[PairCipherState.index] = table[firstPos];
                            decoded[PairCipherState.index + 1] = table[secondPos];
                        } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                            PairCipherState.firstColumn = (PairCipherState.firstColumn + size - 1) % size;
                            PairCipherState.secondColumn = (PairCipherState.secondColumn + size - 1) % size;
                            int firstPos = PairCipherState.firstRow * size + PairCipherState.firstColumn;
                            int secondPos = PairCipherState.secondRow * size + PairCipherState.secondColumn;
                            decoded[PairCipherState.index] = table[firstPos];
                            decoded[PairCipherState.index + 1] = table[secondPos];
                        } else {
                            int firstPos = PairCipherState.firstRow * size + PairCipherState.secondColumn;
                            int secondPos = PairCipherState.secondRow * size + PairCipherState.firstColumn;
                            decoded[PairCipherState.index] = table[firstPos];
                            decoded[PairCipherState.index + 1] = table[secondPos];
                        }
                    }
                    PairCipherState.index += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }


}
