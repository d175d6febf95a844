/*
 * Holds two boolean flags and one string, read once from a JSON object in the constructor. Each
 * value is fetched under a key built by the private decode routine, and the string is also passed
 * through KeyHelper.normalize. The getters return those stored values, but each also rewrites the
 * class-wide counters opCounter and stateIndex, which no returned value depends on. decode holds
 * StringDecoderState.lock for its whole run because its loop indices are static fields of that
 * shared class.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ExpandableListView;

import org.json.JSONObject;

public final class AdConfig {
    /**
     * These counters are shared by every instance and rewritten modulo 128 by the getters without
     * locking, so after any getter call they lie in 0..127.
     */
    private static int opCounter = 1;
    /**
     * Seed handed to permuteChars and also multiplied into every XOR term in decode.
     */
    private static long keySeed = -1789922795081272874L;
    private static int stateIndex = 0;
    private boolean secondaryFlag;
    private boolean enabledFlag;
    private String text;

    /**
     * optBoolean gives false and optString an empty string for a missing key, so an absent field
     * leaves a default instead of throwing.
     */
    public AdConfig(final JSONObject obj) {
        this.enabledFlag = obj.optBoolean(decode("",
                TextUtils.indexOf("", "")).intern());
        this.secondaryFlag = obj.optBoolean(decode("",
                ExpandableListView.getPackedPositionGroup(0L)).intern());
        float complexToFloat = TypedValue.complexToFloat(0);
        this.text = KeyHelper.normalize(obj.optString(decode("",
                complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1).intern()));
    }

    public final boolean getEnabledFlag() {
        int i = opCounter + 69;
        stateIndex = i % 128;
        boolean z = this.enabledFlag;
        int j = opCounter + 25;
        stateIndex = j % 128;
        return z;
    }

    public final boolean getSecondaryFlag() {
        int i = stateIndex + 69;
        opCounter = i % 128;
        boolean z = this.secondaryFlag;
        int j = stateIndex + 69;
        opCounter = j % 128;
        if (j % 2 == 0) {
            int length = ((Object[]) null).length;
            return z;
        }
        return z;
    }

    public final String getText() {
        int i = opCounter + 21;
        stateIndex = i % 128;
        String str;
        if (i % 2 == 0) {
            str = this.text;
        } else {
            str = this.text;
            ((AdConfig) null).hashCode();
        }
        int j = opCounter + 41;
        stateIndex = j % 128;
        return str;
    }

    // Decodes an obfuscated string literal.
    private static String decode(String str, int offset) {
        String decoded;
        synchronized (StringDecoderState.lock) {
            char[] charArray = str != null ? str.toCharArray() : null;
            char[] permuteChars = StringDecoderState.permuteChars(keySeed, charArray, offset);
            // Positions 0 to 3 of the permuted array serve as a four-char key: each later char is
            // XORed with the key char at writeIndex % 4 and with (writeIndex - 4) * keySeed cut
            // down to a char.
            for (StringDecoderState.writeIndex = 4; StringDecoderState.writeIndex < permuteChars.length; StringDecoderState.writeIndex = StringDecoderState.writeIndex + 1) {
                StringDecoderState.readIndex = StringDecoderState.writeIndex - 4;
                permuteChars[StringDecoderState.writeIndex] = (char) (permuteChars[StringDecoderState.writeIndex] ^ permuteChars[StringDecoderState.writeIndex % 4] ^ StringDecoderState.readIndex * keySeed);
            }
            // The four leading chars are dropped, so a permuted array of length 10 yields a 6-char
            // string.
            decoded = new String(permuteChars, 4, permuteChars.length - 4);
        }
        return decoded;
    }
}
