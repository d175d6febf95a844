/*
 * Re-runs the touch tracker's watch of a view group on each layout change of the view it is
 * attached to, but only while the core reports itself inactive.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

final class LayoutChangeListener implements View.OnLayoutChangeListener {

    private ViewGroup group;
    private TouchTracker tracker;

    LayoutChangeListener(TouchTracker tracker, ViewGroup group) {
        this.tracker = tracker;
        this.group = group;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (!AdQualityCore.getInstance().isActive()) {
            try {
                TouchTracker.watchGroup(tracker, group, this);
            } catch (Throwable e) {
                // Any Throwable is caught, errors included, so a failure inside the tracker is
                // logged and never escapes the layout pass.
                Logger.log(unscramble("", 31469 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), unscramble("", 59207 - (KeyEvent.getMaxKeyCode() >> 16)).intern(), e, false);
            }
        }
    }

    /**
     * Decodes an obfuscated string literal with the given key.
     */
    private static String unscramble(String s, int key) {
        // XORs each character with (key * index) ^ cipherKey, truncated to a char; the same key
        // applied again restores the input.
        char[] chars;
        chars = s == null ? null : s.toCharArray();
        // The loop keeps its key and index in static XorState fields shared with WebViewWrapper,
        // so the lock stops concurrent calls mixing values.
        synchronized (XorState.lock) {
            XorState.key = key;
            char[] res = new char[chars.length];
            int len = chars.length;
            XorState.position = 0;
            while (XorState.position < len) {
                res[XorState.position] = (char) (chars[XorState.position] ^ ((XorState.key * XorState.position) ^ cipherKey));
                XorState.position++;
            }
            return new String(res);
        }
    }

    /**
     * Mixed into every character's mask; each class has its own constant.
     */
    private static long cipherKey = -6655042880877656820L;
}
