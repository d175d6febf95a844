/*
 * Adapts the untyped ViewEventHandler callbacks to typed hooks by casting the WebView argument to
 * WebView and the target to View, and then calling the matching typed method. Every typed hook is
 * an empty method, so a subclass overrides only the events it needs. A null argument passes
 * through the casts unchanged, while an argument of another type makes the cast throw
 * ClassCastException before any hook runs.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

public class WebViewEventAdapter implements ViewEventHandler {

    /**
     * Each override only casts its arguments and forwards them; the data argument is passed
     * through untouched as Object.
     */
    @Override
    public void onAdShown(JSONObject info, Object webView, Object target) {
        this.onAdShownView(info, (WebView) webView, (View) target);
    }

    @Override
    public void onAdShownWithData(JSONObject info, Object webView, Object data, Object target) {
        this.onAdShownViewWithData(info, (WebView) webView, data, (View) target);
    }

    @Override
    public void onAdClicked(JSONObject info, Object webView, Object target) {
        this.onAdClickedView(info, (WebView) webView, (View) target);
    }

    @Override
    public void onAdClickedWithData(JSONObject info, Object webView, Object data, Object target) {
        this.onAdClickedViewWithData(info, (WebView) webView, data, (View) target);
    }

    @Override
    public void onAdLoaded(JSONObject info, Object webView, Object target) {
        this.onAdLoadedView(info, (WebView) webView, (View) target);
    }

    @Override
    public void onAdFailed(JSONObject info, Object webView, Object target) {
        this.onAdFailedView(info, (WebView) webView, (View) target);
    }

    @Override
    public void onAdFailedWithData(JSONObject info, Object webView, Object data, Object target) {
        this.onAdFailedViewWithData(info, (WebView) webView, data, (View) target);
    }

    @Override
    public void onAdClosed(JSONObject info, Object webView, Object target) {
        this.onAdClosedView(info, (WebView) webView, (View) target);
    }

    /**
     * Default no-op hooks; the base class ignores each event until a subclass overrides it.
     */
    public void onAdClosedView(JSONObject info, WebView view, View target) {}

    public void onAdShownView(JSONObject info, WebView view, View target) {}

    public void onAdShownViewWithData(JSONObject info, WebView view, Object data, View target) {}

    public void onAdLoadedView(JSONObject info, WebView view, View target) {}

    public void onAdFailedViewWithData(JSONObject info, WebView view, Object data, View target) {}

    public void onAdClickedView(JSONObject info, WebView view, View target) {}

    public void onAdClickedViewWithData(JSONObject info, WebView view, Object data, View target) {}

    public void onAdFailedView(JSONObject info, WebView view, View target) {}


}
