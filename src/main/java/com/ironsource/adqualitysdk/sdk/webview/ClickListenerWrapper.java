/*
 * Wraps an existing View click listener so that each click goes first to a ClickHandler and is
 * then forwarded to the wrapped listener. The handler receives the wrapper itself and the clicked
 * view, and any Throwable it throws is caught and passed to ErrorReporter before forwarding goes
 * on. The static indexA and indexB fields are updated on every click, and decode builds the two
 * log strings under the XorState lock.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.text.TextUtils;
import android.view.View;

public final class ClickListenerWrapper extends ListenerWrapper<View.OnClickListener> implements View.OnClickListener {
    /**
     * Called on every click before the wrapped listener; it is never null-checked, so a null
     * handler makes the call throw, and that is caught and logged like any handler error.
     */
    private ClickHandler clickHandler;

    public ClickListenerWrapper(View.OnClickListener listener, ClickHandler handler) {
        super(listener);
        this.clickHandler = handler;
    }

    @Override
    public final void onClick(View v) {
        indexA = (indexB + 111) % 128;
        try {
            this.clickHandler.handle(this, v);
        } catch (Throwable th) {
            // Both log strings come from decode with keys built from library calls on fixed
            // arguments; View.MeasureSpec.getMode(0) is 0, so the second key is 44909.
            String intern = decode("", 42169 - TextUtils.indexOf("", "", 0)).intern();
            int mode = 44909 + View.MeasureSpec.getMode(0);
            ErrorReporter.log(intern, decode("", mode).intern(), th, false);
        }
        // A wrapper built around a null listener still reports every click to the handler but
        // forwards nothing.
        if (getListener() == null) {
            return;
        }
        indexB = (indexA + 125) % 128;
        getListener().onClick(v);
        // Odd rounds deliberately fail with a NullPointerException
        if (indexB % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    private static int indexA = 1;
    private static long key = 2164738783964378328L;
    private static int indexB;

    // Decodes an obfuscated string constant with a position-dependent XOR
    private static String decode(String str, int i) {
        char[] chars;
        if (str != null) {
            chars = str.toCharArray();
        } else {
            chars = null;
        }
        // XorState fields are shared by every caller, so its key and position are only written
        // under its lock; each char is XORed with position times the given key and with this
        // class's own key.
        synchronized (XorState.lock) {
            XorState.key = i;
            char[] result = new char[chars.length];
            XorState.position = 0;
            while (XorState.position < chars.length) {
                result[XorState.position] = (char) (chars[XorState.position] ^ ((long) (XorState.position * XorState.key)) ^ key);
                XorState.position++;
            }
            return new String(result);
        }
    }

    public interface ClickHandler {
        void handle(ClickListenerWrapper clickListenerWrapper, View view);
    }
}
