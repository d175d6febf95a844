/*
 * Gives access to a WebViewClient; WebViewWrapper keeps its installed delegating client as one.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.webkit.WebViewClient;

public interface WebViewClientProvider {
    WebViewClient getWebViewClient();
}
