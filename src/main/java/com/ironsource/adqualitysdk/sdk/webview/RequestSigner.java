/*
 * Signs a request payload with a keyed MAC. Two patterns are stripped from the payload, the rest
 * is hashed with a key decoded at runtime, and ByteEncoder encodes the MAC bytes. Any failure is
 * logged and returns null, so callers must handle a null signature.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class RequestSigner {
    private static final long key = -2442293602416616570L;

    public static String sign(String payload) {
        try {
            Mac mac = Mac.getInstance(new String(new char[]{}));
            mac.init(new SecretKeySpec(decodeText("", 2287 - Color.argb(0, 0, 0, 0)).intern()
                    .getBytes(decodeText("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 34019).intern()), mac.getAlgorithm()));
            // Both patterns are stripped first, so text matching them has no effect on the
            // signature.
            byte[] array = mac.doFinal(payload.replaceAll(decodeText("", Gravity.getAbsoluteGravity(0, 0) + 50503).intern(), "")
                    .replaceAll(decodeText("", (ViewConfiguration.getScrollBarSize() >> 8) + 13163).intern(), "")
                    .getBytes(decodeText("", 34018 - TextUtils.lastIndexOf("", '0', 0)).intern()));
            return ByteEncoder.encode(array);
        } catch (Exception e2) {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            Logger.logError(decodeText("", (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 61962).intern(),
                    decodeText("", 40739 - Color.argb(0, 0, 0, 0)).intern() + e2.getLocalizedMessage());
            return null;
        }
    }

    /**
     * XORs each char with its position times shift and with the static key cut to 16 bits; for
     * example, the char at position 3 is XORed with 3*shift and key.
     */
    private static String decodeText(String input, int shift) {
        char[] elementData = input == null ? null : input.toCharArray();

        // XorState keeps the shift and position in static fields, so all the work happens under
        // its lock.
        synchronized (XorState.lock) {
            XorState.key = shift;
            char[] cipherKey = new char[elementData.length];
            XorState.position = 0;
            while (XorState.position < elementData.length) {
                cipherKey[XorState.position] = (char) (elementData[XorState.position] ^ (XorState.position * XorState.key) ^ key);
                XorState.position++;
            }
            return new String(cipherKey);

        }
    }
}
