/*
 * Builds a one-entry JSON object that holds the given string under a decoded key, and passes it to
 * the manager's send together with a decoded name. A JSONException is logged with a decoded tag
 * and message, and the method then returns early. Strings are decoded by a sixteen-round
 * Feistel-style network over pairs of ints, keyed by the static key array.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonBridge {
    // call counters; their parity picks the branch taken
    private static int cursorB = 1;
    private static int cursorA;
    private static int[] key = {};

    public static void sendJsonValue(String str, AdQualityManager adQualityManager) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(decodeString(new int[]{}, (ViewConfiguration.getScrollBarSize() >> 8) + 4).intern(), str);
            adQualityManager.send(decodeString(new int[]{}, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 7).intern(), jSONObject);
        } catch (JSONException e) {
            Logger.logError(decodeString(new int[]{}, TextUtils.indexOf("", "") + 20).intern(), decodeString(new int[]{}, TextUtils.indexOf("", "", 0) + 29).intern(), e);
            return;
        }
        cursorA = (cursorB + 61) % 128;
        if (cursorA % 2 != 0) {
            ((JsonBridge) null).superHashCode();
        }
    }

    // decodes an obfuscated string with a 16-round block cipher
    private static String decodeString(int[] iArr, int i) {
        // Each pair of ints forms one block, split into a left and a right half of 32 bits. The
        // rounds read key entries 0 through 15, and the final swap and the XOR with entries 16 and
        // 17 complete the block. BlockCipher.reverse is applied to the cloned key before and after
        // each block, so every block starts from the same key order. Four output chars are written
        // per block at twice the input index, so iArr needs an even length, and only the first i
        // chars are kept.
        String valueOf;
        // BlockCipher's index, left and right are statics, so the lock keeps two concurrent
        // decodes from corrupting each other's block state.
        synchronized (BlockCipher.lock) {
            char[] cArr = new char[4];
            char[] cArr2 = new char[(iArr.length << 1)];
            int[] iArr2 = key.clone();
            BlockCipher.index = 0;
            while (BlockCipher.index < iArr.length) {
                cArr[0] = (char) (iArr[BlockCipher.index] >> 16);
                cArr[1] = (char) iArr[BlockCipher.index];
                cArr[2] = (char) (iArr[BlockCipher.index + 1] >> 16);
                cArr[3] = (char) iArr[BlockCipher.index + 1];
                BlockCipher.left = (cArr[0] << 16) + cArr[1];
                BlockCipher.right = (cArr[2] << 16) + cArr[3];
                BlockCipher.reverse(iArr2);
                for (int i2 = 0; i2 < 16; i2++) {
                    BlockCipher.right = BlockCipher.substitute(BlockCipher.left ^= iArr2[i2]) ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                BlockCipher.right ^= iArr2[16];
                BlockCipher.left ^= iArr2[17];
                int left = BlockCipher.left;
                int right = BlockCipher.right;
                cArr[0] = (char) (BlockCipher.left >>> 16);
                cArr[1] = (char) BlockCipher.left;
                cArr[2] = (char) (BlockCipher.right >>> 16);
                cArr[3] = (char) BlockCipher.right;
                BlockCipher.reverse(iArr2);
                cArr2[BlockCipher.index << 1] = cArr[0];
                cArr2[(BlockCipher.index << 1) + 1] = cArr[1];
                cArr2[(BlockCipher.index << 1) + 2] = cArr[2];
                cArr2[(BlockCipher.index << 1) + 3] = cArr[3];
                BlockCipher.index += 2;
            }
            valueOf = String.valueOf(cArr2, 0, i);
        }
        return valueOf;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
