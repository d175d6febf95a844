/*
 * Builds one event's JSON: install and update times when known, two optional true flags and the
 * given value. It then merges in the ad unit manager's ads JSON and string cache JSON. Keys are
 * decoded at runtime by decodeText, a TEA-like pair cipher keyed by the four static chars.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.content.Context;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayloadBuilder {
    /**
     * These four chars form the key for decodeText; changing any of them changes every decoded
     * key.
     */
    private static char leftShiftKey2 = '\udbf3';
    private static char leftShiftKey1 = '\u09fb';
    private static char rightShiftKey1 = '\u82dd';
    private static char rightShiftKey2 = '\u736e';

    public static JSONObject buildPayload(String value, AdUnitManager adUnitManager, AppInstallInfo installInfo, Context context, boolean isSuperProperties, ObfuscatedStringHolder config) {
        JSONObject eventJson = new JSONObject();
        long firstInstallTime = installInfo.getFirstInstallTime(context.getPackageName());
        long lastUpdateTime = installInfo.getLastUpdateTime(context.getPackageName());
        try {
            // Times that are not positive are left out, so an unknown install time of 0 adds no
            // key.
            if (firstInstallTime > 0L) {
                eventJson.put(decodeText("", TextUtils.indexOf("", '0', 0, 0) + 4).intern(), firstInstallTime);
            }
            if (lastUpdateTime > 0L) {
                eventJson.put(decodeText("", View.getDefaultSize(0, 0) + 3).intern(), lastUpdateTime);
            }
            if (isSuperProperties) {
                float maxVolume = AudioTrack.getMaxVolume();
                eventJson.put(decodeText("", (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1).intern(), true);
            }
            if (config.isActive()) {
                eventJson.put(decodeText("", (KeyEvent.getMaxKeyCode() >> 16) + 5).intern(), true);
            }
            eventJson.put(decodeText("", 3 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), value);
        } catch (JSONException e) {
            Logger.logError2(decodeText("", 26 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(),
                    decodeText("", (byte) KeyEvent.getModifierMetaStateMask() + 52).intern(), e);
        }
        // The merges sit outside the try, so ad and cache data are added even when a put failed.
        JsonUtils.mergeJson(eventJson, adUnitManager.getAdsJson());
        JsonUtils.mergeJson(eventJson, adUnitManager.getStringCacheJson());
        return eventJson;
    }

    /**
     * Decrypts the input two chars at a time with 16 rounds whose sum starts at 58224 and drops by
     * 40503 each round (58224, 17721, -22782, and so on); char arithmetic wraps at 16 bits. Each
     * step reads a pair, so the input length must be even, and length trims the result.
     */
    private static String decodeText(String input, int length) {
        char[] elementData = input == null ? null : input.toCharArray();
        // DecodeState2 holds the shared index, so the lock keeps concurrent decodes apart.
        synchronized (DecodeState2.lock) {
            char[] c = new char[elementData.length];
            DecodeState2.index = 0;
            char[] pair = new char[2];
            while (DecodeState2.index < elementData.length) {
                pair[0] = elementData[DecodeState2.index];
                pair[1] = elementData[DecodeState2.index + 1];
                // TEA-style decryption of one pair of chars
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + leftShiftKey1 ^ (pair[0] >>> 5) + rightShiftKey1;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + leftShiftKey2 ^ (pair[1] >>> 5) + rightShiftKey2;
                    sum -= 40503;
                }
                c[DecodeState2.index] = pair[0];
                c[DecodeState2.index + 1] = pair[1];
                DecodeState2.index += 2;
            }
            return new String(c, 0, length);
        }
    }
}
