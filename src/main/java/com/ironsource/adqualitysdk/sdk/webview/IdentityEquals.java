/*
 * Comparison node that accepts a compare result of zero and, as a fallback, accepts two operands
 * only when they are the same reference. Its operator label is decoded from a literal on each
 * call. All three overrides also advance stateIndex and stateCounter, static counters shared by
 * every instance.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.view.KeyEvent;

/**
 * Comparison that holds when the comparison result is zero.
 * The fallback holds when both operands are the same reference.
 */
public final class IdentityEquals extends NumericComparisonExpression {
    private static long seedKey = 6428667315221214205L;
    private static int stateIndex = 0;
    private static int stateCounter = 1;

    public IdentityEquals(Expression left, Expression right, Token token) {
        super(left, right, token);
    }

    @Override
    final boolean matchesCompareResult(int compareResult) {
        int step = stateCounter + 23;
        stateIndex = step % 128;
        // Any nonzero result, negative or positive, rejects the match, so zero is the only
        // accepting value.
        if (!(compareResult == 0)) {
            return false;
        }
        int next = stateIndex + 29;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            int quotient = 64 / 0;
        }
        return true;
    }

    @Override
    final boolean compareFallback(Object left, Object right) {
        int step = stateCounter + 11;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            // This compares references, not equals(), so two distinct Double objects both holding
            // 1.0 count as different here.
            if (left != right) {
                return false;
            }
        } else {
            Object[] none = null;
            int length = none.length;
            if (left != right) {
                return false;
            }
        }
        int next = stateIndex + 89;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            Object[] none = null;
            int length = none.length;
        }
        return true;
    }

    @Override
    public final String getOperator() {
        String str;
        int step = stateCounter + 17;
        stateIndex = step % 128;
        // Both branches decode the same literal and differ only in applying >>> or - to the key,
        // which give the same key when normalizeMetaState(0) returns 0.
        if ((step % 2 != 0 ? 'S' : 'X') != 'X') {
            str = decodeString("\ub3c0\u1a3d", 43517 >>> KeyEvent.normalizeMetaState(0));
        } else {
            str = decodeString("\ub3c0\u1a3d", 43517 - KeyEvent.normalizeMetaState(0));
        }
        String intern = str.intern();
        int next = stateIndex + 37;
        stateCounter = next % 128;
        return intern;
    }

    /**
     * Decodes a cipher-encoded string.
     *
     * @param str encoded string to decode
     * @param key per-position key
     * @return decoded string
     */
    private static String decodeString(String str, int key) {
        char[] cArr = str != null ? str.toCharArray() : null;
        // The lock guards XorState's static key and position, which this loop uses as working
        // state and which SubtractOperation's decoder also writes.
        synchronized (XorState.lock) {
            XorState.key = key;
            char[] decoded = new char[cArr.length];
            XorState.position = 0;
            while (XorState.position < cArr.length) {
                // Each char is XORed with its index times the key and with seedKey, then truncated
                // to 16 bits by the cast, so position 0 depends only on seedKey.
                decoded[XorState.position] = (char) (cArr[XorState.position] ^ XorState.position * XorState.key ^ seedKey);
                XorState.position++;
            }
            return new String(decoded);
        }
    }
}
