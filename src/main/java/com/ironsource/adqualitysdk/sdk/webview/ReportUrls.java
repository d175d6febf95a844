/*
 * Reads three string values out of a JSON object once, at construction, and exposes them through
 * getters. Each lookup key is built by decodeChars from a static XOR table and interned before the
 * optString call.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONObject;

public final class ReportUrls {

    private static char[] cipherData = {};
    private static long cipherKey = 3804176808477280829L;

    private String firstValue;
    private String secondValue;
    private String thirdValue;

    /**
     * A null item leaves all three fields null; for a non-null item, optString returns an empty
     * string for any missing key.
     */
    public ReportUrls(JSONObject item) {
        if (item != null) {
            firstValue = item.optString(decodeChars((char) (36083 - TextUtils.indexOf("", '0', 0, 0)),
                    TextUtils.lastIndexOf("", '0') + 11, View.resolveSizeAndState(0, 0, 0)).intern());
            secondValue = item.optString(decodeChars((char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                    TextUtils.indexOf("", "", 0) + 7, 9 - (byte) KeyEvent.getModifierMetaStateMask()).intern());
            thirdValue = item.optString(decodeChars((char) TextUtils.indexOf("", "", 0), Color.argb(0, 0, 0, 0) + 10,
                    17 - (ViewConfiguration.getScrollBarSize() >> 8)).intern());
        }
    }

    public final String getFirstValue() {
        return firstValue;
    }

    public final String getSecondValue() {
        return secondValue;
    }

    public final String getThirdValue() {
        return thirdValue;
    }

    /**
     * Decodes an obfuscated string by XOR-ing table entries with a position-dependent key.
     */
    private static String decodeChars(char key, int length, int start) {
        String result;
        // XorState.position is shared static state, so the lock keeps concurrent calls from moving
        // each other's index.
        synchronized (XorState.lock) {
            char[] c = new char[length];
            XorState.position = 0;
            while (XorState.position < length) {
                // Entry start+i is XORed with i times cipherKey and with key; the char cast keeps
                // only the low 16 bits of the long result.
                c[XorState.position] = (char) (cipherData[XorState.position + start] ^ XorState.position * cipherKey ^ key);
                XorState.position++;
            }
            result = new String(c);
        }
        return result;
    }


}
