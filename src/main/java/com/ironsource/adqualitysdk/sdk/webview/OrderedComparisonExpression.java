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
        throw new RuntimeException(decryptString("", KeyEvent.getDeadChar(0, 0) + 52201).intern() + leftObj + decryptString("", 1861 - (ViewConfiguration.getEdgeSlop() >> 16)).intern() + rightObj);
    }

    private static String decryptString(String str, int i) {
        char[] charArray;
        if (str != null) {
            charArray = str.toCharArray();
        } else {
            charArray = null;
        }
        synchronized (CipherState2.lock) {
            CipherState2.cipherKey = i;
            char[] cArr = charArray;
            charArray = new char[cArr.length];
            CipherState2.position = 0;
            while (CipherState2.position < cArr.length) {
                charArray[CipherState2.position] = (char) (((cArr[CipherState2.position] ^ (CipherState2.position * CipherState2.cipherKey)) ^ keyLong));
                CipherState2.position++;
            }
            return new String(charArray);
        }
    }
}
