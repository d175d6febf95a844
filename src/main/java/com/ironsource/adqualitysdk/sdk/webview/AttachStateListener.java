/*
 * Forwards a view's window attach and detach events to script functions, either calling them at
 * once or posting them to the evaluation context for later. Both view callbacks go through
 * notifyAttach, which extends the stored arguments with this listener and the view before the
 * call. An error thrown while building, posting or running the call is caught there and reported
 * through ErrorLogger with the function's name. The decode helper builds the report's text prefix
 * under a lock shared through CipherState.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.view.KeyEvent;
import android.view.View;

import java.util.List;

final class AttachStateListener implements View.OnAttachStateChangeListener {

    private static int counter;

    /**
     * Key XORed into every character by decode; only its low 16 bits affect the char result.
     */
    private static long cipherKey = -8584387135923573605L;

    private ViewEventBindings owner;

    /**
     * Function run when the view is attached to a window.
     */
    private Function attachFunction;

    /**
     * Function run when the view is detached; it takes the same path as the attach function.
     */
    private Function detachFunction;

    /**
     * Base arguments, shared by every call; notifyAttach never changes this list and always adds
     * the extra values through appendArgs.
     */
    private List args;

    /**
     * When true, the function runs on the thread that delivers the view event; when false, an
     * AttachTask is posted to the evaluation context.
     */
    private boolean synchronous;

    /**
     * Read by AttachTask when a deferred call runs, so these two fields must stay set for the
     * listener's lifetime.
     */
    final Scope scope;

    final EvalContext evalContext;

    private static int lastIndex = 1;

    AttachStateListener(ViewEventBindings owner, Function attachFunction, Function detachFunction, List args, boolean synchronous, Scope scope, EvalContext evalContext) {
        this.owner = owner;
        this.attachFunction = attachFunction;
        this.detachFunction = detachFunction;
        this.args = args;
        this.synchronous = synchronous;
        this.scope = scope;
        this.evalContext = evalContext;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        int i = counter + 123;
        lastIndex = i % 128;
        if ((i % 2 == 0 ? 87 : 89) != 89) {
            notifyAttach(attachFunction, view);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            notifyAttach(attachFunction, view);
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        int i = counter + 67;
        lastIndex = i % 128;
        notifyAttach(detachFunction, view);
        int i2 = counter + 5;
        lastIndex = i2 % 128;
    }

    /**
     * Runs one function for one attach or detach event. For example, with args [a, b] the script
     * receives [a, b, this listener, view], whether it is called now or later.
     */
    private void notifyAttach(Function function, View view) {
        try {
            List appendArgs = ViewEventBindings.appendArgs(args, new Object[]{this, view});
            if (!synchronous) {
                evalContext.post(new AttachTask(this, function, appendArgs));
                int i = lastIndex + 9;
                counter = i % 128;
            } else {
                int i = counter + 87;
                lastIndex = i % 128;
                function.invoke(this.scope, this.evalContext, appendArgs);
            }
        } catch (Throwable th) {
            // The reported message is a decoded prefix followed by the function's name, so the log
            // shows which script function failed.
            ErrorLogger.report(evalContext.getContext(), new StringBuilder().append(decode("\uacde\u53a0\u527b\u512f\u51cd\u50d6\u5744\u560a\u56f3\u5545\u542f\u54f9\u5b83\u5a5a\u5904\u59bf\u5863\u5f11\u5fcd\u5e91\u5d5b\u5c03\u5c9e\u437c\u4222\u42d4\u4196\u404d\u472b\u47b7\u4666\u4538\u45de\u449c\u4b4c\u4a12\u4aff\u497f\u4823\u48f7\u4f9a\u4e4e\u4d04\u4df8",
                    KeyEvent.keyCodeFromString("") + 65353).intern()).append(function.getName()).toString(), th);
        }
    }

    // Deciphers an XOR-obfuscated string.
    private static String decode(String str, int multiplier) {
        // Each output char is the input char XOR (index * multiplier) XOR cipherKey; at index 0
        // only the key applies. The lock is needed because the index and multiplier live in shared
        // static CipherState fields, and two threads decoding at once would overwrite each other's
        // position.
        char[] chars = str != null ? str.toCharArray() : null;
        String result;
        synchronized (CipherState.lock) {
            CipherState.multiplier = multiplier;
            char[] charArray = new char[chars.length];
            CipherState.index = 0;
            while (CipherState.index < chars.length) {
                charArray[CipherState.index] = (char) ((chars[CipherState.index] ^ (CipherState.index * CipherState.multiplier)) ^ cipherKey);
                CipherState.index++;
            }
            result = new String(charArray);
        }
        return result;
    }

}
