/*
 * Holds a WebView weakly and replaces its WebViewClient and WebChromeClient with delegating
 * wrappers built from the view's current client, read through WebViewAccessor, and the new one.
 * installWebViewClient records whether its last run succeeded, which isClientInstalled reports,
 * and keeps the delegating client weakly for getClientHolder. Exceptions from either install are
 * logged, not thrown, and a cleared view reference makes an install do nothing.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.media.AudioTrack;
import android.os.Process;
import android.os.SystemClock;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

public final class WebViewWrapper {

    /**
     * Weak, so the wrapper never keeps the delegating client alive; getClientHolder returns null
     * before any install or once the client is collected.
     */
    private WeakReference<WebViewClientProvider> clientRef;
    /**
     * Weak, so the wrapper does not keep the WebView alive; getWebView returns null once the view
     * is collected.
     */
    private WeakReference<WebView> webViewRef;
    /**
     * False until an install succeeds; a later install that fails or finds no view sets it back to
     * false.
     */
    private boolean clientInstalled;

    public WebViewWrapper(WebView webView) {
        webViewRef = new WeakReference<>(webView);
    }

    public final WebView getWebView() {
        return webViewRef.get();
    }

    public final WebViewClientProvider getClientHolder() {
        if (clientRef != null) {
            return clientRef.get();
        }
        return null;
    }

    private void setClientHolder(WebViewClientProvider clientHolder) {
        this.clientRef = new WeakReference<>(clientHolder);
    }

    private static void trackChromeClient(final Reporter2.ClientHolder clientHolder) {
        new WeakReference<>(clientHolder);
    }

    public final void installWebViewClient(WebViewClient client) {
        WebView webView = getWebView();
        if (webView != null) {
            try {
                // The view's current client is read before being replaced, so it can be handed to
                // the delegating client together with the new one.
                DelegatingWebViewClient delegatingWebViewClient = new DelegatingWebViewClient(WebViewAccessor.accessWebViewClient(webView), client);
                // Stored before setWebViewClient, so if that call throws, getClientHolder still
                // returns this client while clientInstalled ends up false.
                setClientHolder(delegatingWebViewClient);
                webView.setWebViewClient(delegatingWebViewClient);
                this.clientInstalled = true;
                // Returning here skips the false assignment below, which both the missing-view
                // path and the exception path reach.
                return;
            } catch (Exception e) {
                Logger.log(unscramble("", 44728 - Process.getGidForName("")).intern(), unscramble("", 50581 + (ViewConfiguration.getEdgeSlop() >> 16)).intern(), e, false);
            }
        }
        this.clientInstalled = false;
    }

    public final void installChromeClient(WebChromeClient client) {
        WebView webView = getWebView();
        if (webView != null) {
            try {
                // Wrapped like the view client, but no success flag is kept and getClientHolder
                // never returns this proxy.
                ChromeClientProxy proxy = new ChromeClientProxy(WebViewAccessor.accessChromeClient(webView), client);
                trackChromeClient(proxy);
                webView.setWebChromeClient(proxy);
            } catch (Exception e) {
                float maxVolume = AudioTrack.getMaxVolume();
                String tag = unscramble("", (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 44728).intern();
                long uptimeMillis = SystemClock.uptimeMillis();
                Logger.log(tag, unscramble("", 22434 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(), e, false);
            }
        }
    }

    public final boolean isClientInstalled() {
        return this.clientInstalled;
    }

    /**
     * Decodes an obfuscated string literal with the given key.
     */
    private static String unscramble(String s, int key) {

        // Same XOR as LayoutChangeListener.unscramble, under the same shared lock, but with this
        // class's cipherKey.
        char[] chars = s == null ? null : s.toCharArray();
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
     * Read only by this class's unscramble.
     */
    private static long cipherKey = -176154735255321786L;
}
