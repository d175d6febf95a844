/*
 * Evaluates a logical AND of two child expressions and supplies its operator text. That text is
 * rebuilt on each call by an XOR routine whose key and index sit in the static XorState fields,
 * guarded by XorState.lock.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.view.View;

public final class AndExpression extends BinaryExpression {

    /**
     * Only written in this class, never read here, so its value never reaches a result.
     */
    private static int stateB = 1;

    /**
     * XOR mask applied to every decoded char; the cast to char keeps only its low 16 bits.
     */
    private static long keyLong = -4220126808690407736L;

    private static int stateA = 0;

    public AndExpression(Expression left, Expression right, Token startToken) {
        super(left, right, startToken);
    }

    @Override
    public final EvalResult evaluate(Context2 contextAware, Session session) {
        // The && short-circuits, so the right operand is not executed at all when the left one is
        // false; keep this order if operands change session state.
        return new EvalResult((getLeft().execute(contextAware, session).toBoolean()
                && getRight().execute(contextAware, session).toBoolean()));
    }

    @Override
    public final String getOperator() {
        int i1 = stateA + 39;
        stateB = i1 % 128;
        // makeMeasureSpec with size 0 and mode 0 returns 0, so the key passed is 26573; intern
        // makes repeated calls share one String instance.
        String intern = decryptString("", 26573 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern();
        int i = stateA + 43;
        stateB = i % 128;
        if (i % 2 == 0) {
            int i2 = 24 / 0;
        }
        return intern;
    }

    /**
     * Builds a char array of the same length as str, XORing each char with its index times the key
     * i and with keyLong.
     */
    private static String decryptString(String str, int i) {
        char[] charArray;
        if (str != null) {
            charArray = str.toCharArray();
        } else {
            charArray = null;
        }
        // The key and position are static fields shared with other classes, so the whole loop runs
        // under XorState.lock to stop concurrent calls from overwriting them mid-loop.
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
