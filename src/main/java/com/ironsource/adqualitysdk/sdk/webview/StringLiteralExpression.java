/*
 * Holds a string literal whose text is normalized by KeyHelper in the constructor and resolved
 * against the Context2 at evaluation time, not returned as is. Equality and hashing use that
 * normalized text, and toString returns it. A failed resolve is logged with the session tag and
 * yields a null result. The private decoder builds log text by shifting, rotating and optionally
 * reversing chars under DecodeState.lock.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

public final class StringLiteralExpression extends Expression {

    /**
     * Never written in this class; decryptString subtracts it from every decoded char, so changing
     * it changes every decoded string.
     */
    private static int stateA = 183;

    private static int stateC = 1;
    private static int stateB = 0;
    /**
     * Normalized once in the constructor; getValue, equals and hashCode all read this stored form.
     */
    private final String value;

    public StringLiteralExpression(String value2, Token startToken) {
        super(startToken);
        this.value = KeyHelper.normalize(value2);
    }

    public final String getValue() {
        int i = stateC + 51;
        stateB = i % 128;
        String str = this.value;
        int i3 = stateC + 73;
        stateB = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 18 / 0;
        }
        return str;
    }

    @Override
    public final EvalResult evaluate(Context2 context2, Session session) {
        try {
            // resolve receives the normalized text; any exception it throws is caught, logged and
            // turned into a null result.
            EvalResult eR = new EvalResult(context2.resolve(getValue()));
            int i = stateB + 107;
            stateC = i % 128;
            return eR;
        } catch (Exception e) {
            // Thread priorities lie between -20 and 19, so adding 20 and shifting right by 6 gives
            // 0 and the shift is 282. resolveOpacity(0, 0) and Color.alpha(0) are both 0, giving
            // length 28 and rotation 19, with no reversal.
            ErrorLogger.log(session.getTag(), decryptString(((android.os.Process.getThreadPriority(0) + 20) >> 6) + 282, false, Drawable.resolveOpacity(0, 0) + 28, 19 - Color.alpha(0), "").intern() + this + getLocation(), e);
            return new EvalResult(null);
        }
    }

    @Override
    public final String toString() {
        int i = stateC + 115;
        stateB = i % 128;
        String value2 = getValue();
        int i2 = stateC + 91;
        stateB = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return value2;
    }

    @Override
    public final boolean equals(Object o) {
        boolean z = this == o;
        if (z) {
            int i = stateC + 105;
            stateB = i % 128;
            return i % 2 == 0;
        }
        // Comparing exact classes means only another StringLiteralExpression can be equal.
        if (o == null || getClass() != o.getClass()) {
            int i3 = stateB + 79;
            stateC = i3 % 128;
            return false;
        }
        // Compares normalized text, so two literals whose inputs normalize to the same text are
        // equal.
        return this.value.equals(((StringLiteralExpression) o).value);
    }

    @Override
    public final int hashCode() {
        int i = stateB + 67;
        stateC = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
            if (this.value == null) {
                return 0;
            }
        } else if (this.value == null) {
            // A null value hashes to 0.
            return 0;
        }
        int i4 = stateC + 77;
        stateB = i4 % 128;
        // Hashes the same normalized text that equals compares, so equal literals get equal
        // hashes.
        int hashCode2 = this.value.hashCode();
        if (i4 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return hashCode2;
    }

    /**
     * Adds i to each input char and subtracts stateA, then rotates left by i3 positions when i3 is
     * positive, then reverses the array when z is true. i2 sets the output length and the number
     * of input chars read.
     */
    private static String decryptString(int i, boolean z, int i2, int i3, String str) {
        char[] charArray;
        if (str != null) {
            charArray = str.toCharArray();
        } else {
            charArray = null;
        }
        // The index and scratch values are static DecodeState fields, so the decoder holds its
        // lock for the whole run.
        synchronized (DecodeState.lock) {
            char[] cArr = charArray;
            charArray = new char[i2];
            DecodeState.index = 0;
            while (DecodeState.index < i2) {
                DecodeState.scratchChar = cArr[DecodeState.index];
                charArray[DecodeState.index] = (char) (i + DecodeState.scratchChar);
                charArray[DecodeState.index] = (char) (charArray[DecodeState.index] - stateA);
                DecodeState.index++;
            }
            if (i3 > 0) {
                DecodeState.scratchInt = i3;
                cArr = new char[i2];
                System.arraycopy(charArray, 0, cArr, 0, i2);
                // Rotates left: with length 5 and i3 equal to 2, abcde becomes cdeab, because the
                // first i3 chars move to the end and the rest shift to the front.
                System.arraycopy(cArr, 0, charArray, i2 - DecodeState.scratchInt, DecodeState.scratchInt);
                System.arraycopy(cArr, DecodeState.scratchInt, charArray, 0, i2 - DecodeState.scratchInt);
            }
            // The reversal runs after the rotation, and swapping the two steps would give a
            // different string.
            if (z) {
                cArr = new char[i2];
                DecodeState.index = 0;
                while (DecodeState.index < i2) {
                    cArr[DecodeState.index] = charArray[(i2 - DecodeState.index) - 1];
                    DecodeState.index++;
                }
                charArray = cArr;
            }
            return new String(charArray);
        }
    }
}
