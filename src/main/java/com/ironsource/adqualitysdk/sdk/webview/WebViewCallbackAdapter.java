/*
 * Adapts the untyped ViewEventHandler callbacks to typed hooks: each on* method casts its view
 * argument to WebView and its last argument to Activity, then calls the matching handle* method.
 * Every handle* method here is empty, so a subclass overrides only the events it needs and the
 * rest are ignored. The Extra variants pass their additional argument through without a cast.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

public class WebViewCallbackAdapter implements ViewEventHandler {

    /**
     * Called from onLoadErrorExtra with the error payload and the extra object; does nothing
     * unless overridden.
     */
    public void handleLoadErrorExtra(JSONObject jSONObject, WebView webView, Object obj, Activity activity) {
    }

    @Override // com.ironsource.adqualitysdk.sdk.webview.ViewEventHandler
    public void onLoadError(JSONObject jSONObject, Object obj, Object obj2) {
        // A view or host of the wrong type throws ClassCastException here, before the hook runs;
        // null passes through the cast.
        handleLoadError(jSONObject, (WebView) obj, (Activity) obj2);
    }

    @Override // com.ironsource.adqualitysdk.sdk.webview.ViewEventHandler
    public void onLoadErrorExtra(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
        // obj2 stays an Object, so an overriding hook has to check its type itself.
        handleLoadErrorExtra(jSONObject, (WebView) obj, obj2, (Activity) obj3);
    }

    public void handleLoadError(JSONObject jSONObject, WebView webView, Activity activity) {
    }

    public void handlePageFinished(JSONObject jSONObject, WebView webView, Activity activity) {
    }

    @Override // com.ironsource.adqualitysdk.sdk.webview.ViewEventHandler
    public void onPageStarted(JSONObject jSONObject, Object obj, Object obj2) {
        handlePageStarted(jSONObject, (WebView) obj, (Activity) obj2);
    }

    public void handlePageStarted(JSONObject jSONObject, WebView webView, Activity activity) {
    }

    @Override // com.ironsource.adqualitysdk.sdk.webview.ViewEventHandler
    public void onPageFinished(JSONObject jSONObject, Object obj, Object obj2) {
        handlePageFinished(jSONObject, (WebView) obj, (Activity) obj2);
    }

    public void handleProgressChanged(JSONObject jSONObject, WebView webView, Activity activity) {
    }

    public void handleProgressChangedExtra(JSONObject jSONObject, WebView webView, Object obj, Activity activity) {
    }

    @Override // com.ironsource.adqualitysdk.sdk.webview.ViewEventHandler
    public void onPageFinishedExtra(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
        handlePageFinishedExtra(jSONObject, (WebView) obj, obj2, (Activity) obj3);
    }

    @Override // com.ironsource.adqualitysdk.sdk.webview.ViewEventHandler
    public void onProgressChanged(JSONObject jSONObject, Object obj, Object obj2) {
        handleProgressChanged(jSONObject, (WebView) obj, (Activity) obj2);
    }

    /**
     * Reached only from onPageReady; like the other hooks, it has no effect unless a subclass
     * overrides it.
     */
    public void handlePageReady(JSONObject jSONObject, WebView webView, Activity activity) {
    }

    @Override // com.ironsource.adqualitysdk.sdk.webview.ViewEventHandler
    public void onProgressChangedExtra(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
        handleProgressChangedExtra(jSONObject, (WebView) obj, obj2, (Activity) obj3);
    }

    @Override // com.ironsource.adqualitysdk.sdk.webview.ViewEventHandler
    public void onPageReady(JSONObject jSONObject, Object obj, Object obj2) {
        handlePageReady(jSONObject, (WebView) obj, (Activity) obj2);
    }

    public void handlePageFinishedExtra(JSONObject jSONObject, WebView webView, Object obj, Activity activity) {
    }

}
