/*
 * Implements division for the expression language and picks the result type from the operand
 * types: Double if either side is a Double, otherwise Long if either is a Long, otherwise Integer.
 * The operator text is decoded by a table-driven routine that keeps its working values in the
 * shared ScratchState fields under ScratchState.lock.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class DivideExpression extends ArithmeticExpression {

    private static int keyA2 = 889760753;

    private static int stateB = 1;

    private static int offset = 52;

    private static short[] shortTable;

    private static int stateA = 0;

    private static int keyB2 = -501483860;

    private static byte[] byteTable = new byte[]{-51};

    public DivideExpression(Expression left, Expression right, Token startToken) {
        super(left, right, startToken);
    }

    @Override
    public final Number apply(Number left, Number right) {
        int i = stateA + 115;
        stateB = i % 128;
        if (!(left instanceof Double)) {
            int i2 = stateB + 1;
            stateA = i2 % 128;
            if (!(right instanceof Double)) {
                if (!(left instanceof Long)) {
                    int i4 = stateA + 93;
                    stateB = i4 % 128;
                    if (!(right instanceof Long)) {
                        // Only reached when neither side is Double or Long, so integer division
                        // truncates toward zero: 7 and 2 give Integer 3, while 7.0 and 2 take the
                        // Double path and give 3.5.
                        return Integer.valueOf(left.intValue() / right.intValue());
                    }
                }
                // Reached when neither side is a Double but at least one is a Long; for example,
                // Long 10 and Integer 4 give Long 2.
                return Long.valueOf(left.longValue() / right.longValue());
            }
        }
        // Reached whenever either operand is a Double; both are widened with doubleValue before
        // dividing.
        return Double.valueOf(left.doubleValue() / right.doubleValue());
    }

    @Override
    public final String getOperator() {
        int i = stateA + 69;
        stateB = i % 128;
        String intern = decryptString(-54 - TextUtils.indexOf("", '0', 0, 0), -889760706 - (ViewConfiguration.getWindowTouchSlop() >> 8), (short) (48 - AndroidCharacter.getMirror('0')), (byte) (android.os.Process.getGidForName("") + 1), 501483860 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern();
        int i3 = stateA + 83;
        stateB = i3 % 128;
        return intern;
    }

    /**
     * Derives a char count from i plus offset, where a count of -1 means the count is read from a
     * table instead. The first char is i2 plus keyA2. Each later char adds a table entry, shifted
     * by s and XORed with b, to the previous char, reading the table backwards from index intA.
     */
    private static String decryptString(int i, int i2, short s, byte b, int i3) {
        String result;
        // All working values live in static ScratchState fields, so the whole decode must run
        // under its lock.
        synchronized (ScratchState.lock) {
            StringBuilder sb = new StringBuilder();
            int count = i + offset;
            boolean z = false;
            if (count == -1) {
                z = true;
            }
            if (z) {
                if (byteTable != null) {
                    count = (byte) (byteTable[keyB2 + i3] + offset);
                } else {
                    count = (short) (shortTable[keyB2 + i3] + offset);
                }
            }
            // A count of zero or less yields an empty string without reading the tables.
            if (count > 0) {
                ScratchState.intA = i3 + count - 2 + keyB2 + (z ? 1 : 0);
                ScratchState.flagByte = b;
                ScratchState.charA = (char) (i2 + keyA2);
                sb.append(ScratchState.charA);
                ScratchState.charB = ScratchState.charA;
                ScratchState.intB = 1;
                while (ScratchState.intB < count) {
                    if (byteTable != null) {
                        byte b1 = byteTable[ScratchState.intA--];
                        ScratchState.charA = (char) (ScratchState.charB + ((byte) (b1 + s) ^ ScratchState.flagByte));
                    } else {
                        short s2 = shortTable[ScratchState.intA--];
                        ScratchState.charA = (char) (ScratchState.charB + ((short) (s2 + s) ^ ScratchState.flagByte));
                    }
                    sb.append(ScratchState.charA);
                    ScratchState.charB = ScratchState.charA;
                    ScratchState.intB++;
                }
            }
            result = sb.toString();
        }
        return result;
    }
}
