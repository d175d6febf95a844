/*
 * Passes JavaScript prompt messages to the observer as page URLs, and signals page readiness the
 * first time loading progress reaches 100.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class PromptProgressClient extends WebChromeClient {
    private WebViewObserver observer;
    private boolean done = false;

    PromptProgressClient(WebViewObserver observer) {
        this.observer = observer;
    }

    @Override
    public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {

        observer.onPageUrl(view, message);
        // Returning false leaves the prompt to the WebView's default handling.
        return false;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {

        if (newProgress == 100 && !done) {
            // done limits the readiness signal to once per client instance; a new instance
            // installed through attachPromptClient can signal again.
            done = true;

            observer.onPageReady(view);
        }
    }
}
