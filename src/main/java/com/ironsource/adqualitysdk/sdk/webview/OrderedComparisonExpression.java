/*
 * Shared base for the ordering operators. Values that BigDecimal cannot parse cannot be ordered,
 * so compareFallback throws a RuntimeException whose message embeds both operands, and no result
 * is produced.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.view.KeyEvent;
import android.view.ViewConfiguration;

public abstract class OrderedComparisonExpression extends NumericComparisonExpression {

    private static long keyLong = 3803863893981126164L;

    public OrderedComparisonExpression(Expression left, Expression right,
            Token startToken) {
        super(left, right, startToken);
    }

    @Override
    final boolean compareFallback(Object leftObj, Object rightObj) {
        // getDeadChar with accent 0 returns 0, so the first key is 52201; the edge slop is a small
        // pixel count, so shifting it right by 16 gives 0 and the second key is 1861.
        throw new RuntimeException(decryptString("", KeyEvent.getDeadChar(0, 0) + 52201).intern() + leftObj + decryptString("", 1861 - (ViewConfiguration.getEdgeSlop() >> 16)).intern() + rightObj);
    }

    /**
     * Same XOR scheme as the operator classes, with this class's own keyLong, run under
     * XorState.lock.
     */
    private static String decryptString(String str, int i) {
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
