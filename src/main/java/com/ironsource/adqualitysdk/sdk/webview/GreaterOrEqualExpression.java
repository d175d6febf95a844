/*
 * Implements >= on top of the ordered comparison base. matchesCompareResult accepts any compareTo
 * result that is zero or positive. getOperator decodes the operator text through the XorState
 * routine that this class shares with others.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.text.TextUtils;

public final class GreaterOrEqualExpression extends OrderedComparisonExpression {

    private static int stateB = 0;
    /**
     * XOR mask for decryptString2; only its low 16 bits survive the char cast.
     */
    private static long keyLong = 1553650637852632613L;
    private static int stateA = 1;

    public GreaterOrEqualExpression(Expression left, Expression right,
            Token startToken) {
        super(left, right, startToken);
    }

    @Override
    final boolean matchesCompareResult(int compareResult) {
        int i = stateA + 5;
        stateB = i % 128;
        if (i % 2 != 0) {
            int i1 = 92 / 0;
            if (compareResult < 0) {
                return false;
            }
        } else if (compareResult < 0) {
            return false;
        }
        int i2 = stateB + 103;
        stateA = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return true;
    }

    @Override
    public final String getOperator() {
        int i = stateA + 93;
        stateB = i % 128;
        // getCapsMode on an empty string with no requested modes returns 0, so the key is 51059.
        String intern = decryptString2("", TextUtils.getCapsMode("", 0, 0) + 51059).intern();
        int i3 = stateA + 125;
        stateB = i3 % 128;
        return intern;
    }

    /**
     * Same XOR scheme as the other operator classes: each char is XORed with its index times i and
     * with keyLong, under XorState.lock.
     */
    private static String decryptString2(String str, int i) {
        char[] charArray;
        if (str != null) {
            charArray = str.toCharArray();
        } else {
            charArray = null;
        }
        synchronized (XorState.lock) {
            XorState.key = i;
            char[] cArr = charArray;
            charArray = new char[cArr.length];
            XorState.position = 0;
            while (XorState.position < cArr.length) {
                charArray[XorState.position] = (char) (((cArr[XorState.position] ^ (XorState.position * XorState.key)) ^ keyLong));
                XorState.position++;
            }
            return new String(charArray);
        }
    }
}
