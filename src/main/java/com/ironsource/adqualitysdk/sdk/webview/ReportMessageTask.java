/*
 * Reports a failure for a payload to the failure listener reached through the AhClosure2x1. The
 * message joins a decoded prefix, the numeric code, a second decoded part and the caller's suffix.
 * decodeString rebuilds each fragment from byteTable, or from shortTable when byteTable is null.
 * It does this under ScratchState.lock using the static key, seed and offset.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

final class ReportMessageTask extends CrashReportingRunnable
{
    /**
     * Encoded table read first; when it is null, decodeString reads shortTable instead.
     */
    private static byte[] byteTable = {};
    private static int key = -909391719;
    private static int stateIndex = 1;
    private static int seed = 1701774461;
    private static short[] shortTable;
    /**
     * offset is added to every requested length and to any length read from a table.
     */
    private static int offset = 5; private static int state = 0;
    private AhClosure2x1 parent;
    private String suffix;
    private Payload payload;
    private int code;

/**
 * Passes the payload to the listener together with a message built from the code and the suffix.
 */

    ReportMessageTask(AhClosure2x1 listener, Payload eventPayload, int codeValue, String suffixText) {
        parent = listener;
        payload = eventPayload;
        code = codeValue;
        suffix = suffixText;
    }

    @Override
    public final void execute()
    {
        // The order is fixed: first fragment, code, second fragment, suffix. A null suffix is
        // appended by StringBuilder as the text "null".
        parent.outer.failureListener.onFailure(payload, new StringBuilder().

                append(decodeString(Color.blue(0) + 909391802, (byte) View.getDefaultSize(0, 0), (short) (-73 - TextUtils.getCapsMode("", 0, 0)), -1701774462 - TextUtils.lastIndexOf("", '0', 0), 46 - View.combineMeasuredStates(0, 0)).intern()).

                append(code).append(decodeString(View.getDefaultSize(0, 0) + 909391751, (byte) Color.argb(0, 0, 0, 0), (short) ((ViewConfiguration.getDoubleTapTimeout() >> 16) - 122), -1701774411 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), -4 - TextUtils.indexOf("", "", 0)).intern()).

                append(suffix).toString());

        int n = state + 27;
        stateIndex = n % 128;
    }
    /**
     * Produces length + offset characters. The first is keyChar + key. Each next char is the
     * previous char plus ((table entry + interleaveFactor) ^ xorMask), reading the table backward
     * from initialKeyComponent + length - 2 + seed. A resulting length of zero or less yields an
     * empty string.
     */
    private static String decodeString(int keyChar, byte xorMask, short interleaveFactor, int initialKeyComponent, int length)
    {
        char keyChara;
        boolean flag;
        byte nextEncryptedByte;
        char decrypted;
        short nextEncryptedShort;

        // The ScratchState fields are static scratch shared by all callers, so a concurrent decode
        // without the lock would corrupt them.
        synchronized (ScratchState.lock)
        {
            StringBuilder StringBuilder = new StringBuilder();
            length += offset;
            flag = length == -1;
            if (flag)
            {
                flag = true;
            }
            else
            {
                flag = false;
            }

            if (flag)
            {
                // An adjusted length of -1 means the length is read from the table at
                // initialKeyComponent + seed plus offset; the start index then moves up by one
                // through the flag term.
                length = byteTable != null ? (byte) (byteTable[initialKeyComponent + seed] + offset) : (short) (shortTable[initialKeyComponent + seed] + offset);
            }
            if (length > 0)
            {
                ScratchState.intA = initialKeyComponent + length - 2 + seed + (flag ? 1 : 0);
                ScratchState.flagByte = xorMask;
                ScratchState.charA = (char)(keyChar + key);
                StringBuilder.append(ScratchState.charA);
                keyChara = ScratchState.charA;
                ScratchState.charB = keyChara;
                ScratchState.intB = 1;
                while (ScratchState.intB < length)
                {
                    if (byteTable != null)
                    {
                        nextEncryptedByte = byteTable[ScratchState.intA];
                        // The sum is cut to a byte before the XOR, so it wraps within -128..127;
                        // the short branch wraps in the short range.
                        byte additivePart = (byte) (nextEncryptedByte + interleaveFactor);
                        int xorResult = additivePart ^ ScratchState.flagByte;
                        decrypted = ScratchState.charB;
                        ScratchState.charA = (char) (decrypted + xorResult);
                    }
                    else
                    {
                        nextEncryptedShort = shortTable[ScratchState.intA];
                        short additivePart = (short) (nextEncryptedShort + interleaveFactor);
                        int xorResult = additivePart ^ ScratchState.flagByte;
                        decrypted = ScratchState.charB;
                        ScratchState.charA = (char) (decrypted + xorResult);
                    }
                    // The index moves downward, so table entries are consumed in reverse order.
                    --ScratchState.intA;

                    StringBuilder.append(ScratchState.charA);
                    keyChara = ScratchState.charA;
                    ScratchState.charB = keyChara;
                    ScratchState.intB = ScratchState.intB + 1;
                }
            }
            return StringBuilder.toString();
        }
    }
}
