/*
 * Reports WebView page events to its WebViewObserver: page start, page finish, bridge messages and
 * URL changes. URLs that begin with the observer's bridgeScheme are taken as messages and never
 * loaded. Other overridden URLs are sent on as state changes, and pageStarted, pageFinished and
 * originalUrl decide whether the navigation counts as changed.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PageNavigationClient extends WebViewClient {
    private boolean pageStarted = false;
    private boolean pageFinished = false;
    private String originalUrl = null;
    private WebViewObserver observer;

    PageNavigationClient(WebViewObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {

        observer.onPageReady(view);
        pageStarted = true;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {

        observer.onPageReady(view);

        // Clearing pageStarted here means both flags are true together only when a new page has
        // started after an earlier one finished.
        pageStarted = false;
        pageFinished = true;
        if (originalUrl == null) {
            originalUrl = view.getOriginalUrl();
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {

        if (handleBridgeCommand(view, url)) {
            return true;
        }
        if (originalUrl == null) {
            originalUrl = view.getOriginalUrl();
        }
        // Computed before the flags are reset below, since the reset would always make the
        // started-and-finished test false.
        boolean isNavigationChanged = isNavigationChanged(view);

        observer.onStateChanged(view, url, isNavigationChanged);
        pageFinished = true;
        pageStarted = false;


        // Forwarding happens only when the app has no WebViewClient of its own beyond the base
        // class and the observer's ready flag is set; otherwise false lets the WebView load the
        // URL itself.
        if (!hasCustomWebViewClient() && observer.ready) {
            return WebViewAccessor.overrideUrlLoading(view, url);
        }
        return false;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    private boolean hasCustomWebViewClient() {

        WebViewClientProvider client = observer.controller.getClientHolder();

        return client.getWebViewClient() != null && !client.getWebViewClient().getClass().equals(WebViewClient.class);
    }

    private boolean isNavigationChanged(WebView view) {
        return (pageStarted && pageFinished) ||
                (view.getOriginalUrl() != null && originalUrl != null && !view.getOriginalUrl().equals(originalUrl));
    }

    private boolean handleBridgeCommand(WebView view, String url) {

        // For a URL made of the scheme followed by ping, the observer gets the scheme as event
        // name and ping as data, and the caller returns true so the URL is not loaded.
        if (url.startsWith(observer.bridgeScheme)) {
            originalUrl = view.getOriginalUrl();

            String commandURLPart = url.substring((observer.bridgeScheme).length());
            observer.onMessage(view, observer.bridgeScheme, commandURLPart);

            return true;
        }
        return false;
    }
}
