/*
 * Per-WebView callbacks for command messages, state changes with a health flag, page readiness and
 * URLs.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.webkit.WebView;

public interface WebViewCallback {

    void onMessage(WebView webView, String command, String data);

    void onStateChanged(WebView webView, String state, boolean healthy);

    void onPageReady(WebView webView);

    void onPageUrl(WebView webView, String url);
}
