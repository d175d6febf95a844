/*
 * Implements > on top of the ordered comparison base: matchesCompareResult is true only for a
 * strictly positive compareTo result. The operator text is built by XORing entries of charTable
 * with a char key and with each index times keyLong2, under SyncHolder.lock.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public final class GreaterThanExpression extends OrderedComparisonExpression {

    private static char[] charTable = new char[]{'\udb11'};

    private static int stateA = 0;
    private static long keyLong2 = 1183337857385591042L;

    private static int stateB = 1;

    public GreaterThanExpression(Expression left, Expression right,
            Token startToken) {
        super(left, right, startToken);
    }

    @Override
    final boolean matchesCompareResult(int compareResult) {
        int i = stateB + 53;
        stateA = i % 128;
        // Equal values give 0 and fail here along with negative results; for example, 2 compared
        // with 2 returns false.
        if (compareResult <= 0) {
            int i2 = stateB + 81;
            stateA = i2 % 128;
            return false;
        }
        return true;
    }

    @Override
    public final String getOperator() {
        char c;
        int i;
        int i2 = stateA + 89;
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
            // normalizeMetaState(0) returns 0, so the char key is 56111 in both branches; only the
            // length differs.
            c = (char) (KeyEvent.normalizeMetaState(0) + 56111);
            i = (ViewConfiguration.getKeyRepeatTimeout() / 41) * 0;
        } else {
            c = (char) (KeyEvent.normalizeMetaState(0) + 56111);
            i = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1;
        }
        // Color.blue(0) is 0, so reading starts at the first entry of charTable.
        return decryptString(c, i, Color.blue(0)).intern();
    }

    /**
     * Reads i consecutive entries of charTable starting at index i2 and XORs each with its index
     * times keyLong2 and with c.
     */
    private static String decryptString(char c, int i, int i2) {
        String str;
        // The loop counter is a static SyncHolder field, so the loop runs under its lock.
        synchronized (SyncHolder.lock) {
            char[] cArr = new char[i];
            SyncHolder.counter = 0;
            while (SyncHolder.counter < i) {
                cArr[SyncHolder.counter] = (char) (((charTable[SyncHolder.counter + i2] ^ (SyncHolder.counter * keyLong2)) ^ c));
                SyncHolder.counter++;
            }
            str = new String(cArr);
        }
        return str;
    }
}
