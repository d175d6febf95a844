/*
 * Wraps a View.OnTouchListener so that a TouchCallback observes each touch before the wrapped
 * listener handles it. Callback failures are caught and logged. The callback's boolean result is
 * ignored: the value returned to the view comes only from the wrapped listener, or is false when
 * none is wrapped. The static counters change on every call, and decryptString builds the log tag
 * and message.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class TouchListenerWrapper extends ListenerWrapper<View.OnTouchListener> implements View.OnTouchListener {
    public interface TouchCallback {
        boolean handleTouch(TouchListenerWrapper touchListenerWrapper, View view, MotionEvent motionEvent);
    }
    private static int index = 1;
    private static long key = -3781311349938915423L;
    private static int seed = 0;
    private TouchCallback callback;

    public TouchListenerWrapper(View.OnTouchListener listener, TouchCallback callback) {
        super(listener);
        this.callback = callback;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        try {
            this.callback.handleTouch(this, view, motionEvent);
        } catch (Throwable t) {
            Logger.log(decryptString("", View.MeasureSpec.makeMeasureSpec(0, 0) + 1).intern(), decryptString("", 1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), t, false);
        }
        // Returning false with no wrapped listener leaves the event unconsumed, so the view falls
        // back to its own touch handling.
        if ((getListener() != null ? 1 : 0) != 1) {
            return false;
        }
        int i = index + 45;
        seed = i % 128;
        boolean handled = getListener().onTouch(view, motionEvent);
        int next = seed + 59;
        index = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            return handled;
        }
        try {
            int trap = 75 / 0;
            return handled;
        } catch (Throwable t) {
            throw t;
        }
    }

    // Decodes an obfuscated string literal.
    private static String decryptString(String str, int i) {
        char[] charArray = str != null ? str.toCharArray() : null;
        // The decoding state lives in static StringDecoderState fields, so the lock keeps
        // concurrent calls from interleaving.
        synchronized (StringDecoderState.lock) {
            char[] permuteChars = StringDecoderState.permuteChars(key, charArray, i);
            StringDecoderState.writeIndex = 4;
            while (StringDecoderState.writeIndex < permuteChars.length) {
                StringDecoderState.readIndex = StringDecoderState.writeIndex - 4;
                // From index 4 on, each char is XORed with one of the first four chars (index % 4)
                // and with (index - 4) * key, truncated to 16 bits. For example, index 6 uses char
                // 2 and 2 * key.
                permuteChars[StringDecoderState.writeIndex] = (char) (permuteChars[StringDecoderState.writeIndex] ^ (permuteChars[StringDecoderState.writeIndex % 4] ^ (StringDecoderState.readIndex * key)));
                StringDecoderState.writeIndex++;
            }
            // The first four chars serve only as key material and are left out of the result.
            str = new String(permuteChars, 4, permuteChars.length - 4);
        }
        return str;
    }
}
