/*
 * Keeps one observer per WebView and passes page events to the registered WebViewCallback
 * listeners. Creating an observer installs a PageNavigationClient and a PromptProgressClient that
 * call back into it, and the attach methods can install fresh ones later. Each dispatch loops over
 * a copy of the listener set, so a listener may add or remove listeners during a callback without
 * a ConcurrentModificationException.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.webkit.WebView;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class WebViewObserver implements WebViewCallback {


    /**
     * PageNavigationClient reads this to recognise bridge URLs.
     */
    String bridgeScheme;
    /**
     * When true, PageNavigationClient may hand overridden URLs to WebViewAccessor.
     */
    boolean ready;
    WebViewWrapper controller;


    /**
     * WeakHashMap holds its WebView keys weakly, so an entry can drop once its WebView is no
     * longer reachable elsewhere.
     */
    private static Map<WebView, WebViewObserver> instances = new WeakHashMap<>();
    private Set<WebViewCallback> listeners = new HashSet<>();

    private WebViewObserver(WebView webView, String bridgeScheme, boolean bridgeReadyConfig) {
        this.bridgeScheme = bridgeScheme;
        this.controller = new WebViewWrapper(webView);
        this.ready = bridgeReadyConfig;
        controller.installWebViewClient(new PageNavigationClient(this));
        controller.installChromeClient(new PromptProgressClient(this));
    }

    /**
     * bridgeScheme and bridgeReadyConfig take effect only on the first call for a given WebView;
     * later calls return the existing observer and ignore them.
     */
    public static WebViewObserver getInstance(WebView webView, String bridgeScheme, boolean bridgeReadyConfig) {

        WebViewObserver observer = instances.get(webView);
        if (observer == null) {
            observer = new WebViewObserver(webView, bridgeScheme, bridgeReadyConfig);
            instances.put(webView, observer);
        }
        return observer;
    }

    /**
     * A new client starts with cleared page flags and no originalUrl.
     */
    public final void attachPageClient() {

        controller.installWebViewClient(new PageNavigationClient(this));
    }

    public final void attachPromptClient() {

        controller.installChromeClient(new PromptProgressClient(this));
    }

    /**
     * Listeners live in a HashSet, so adding one twice has no extra effect, and a null entry is
     * skipped during dispatch.
     */
    public final void addListener(WebViewCallback listener) {

        listeners.add(listener);
    }

    public final void removeListener(WebViewCallback listener) {

        listeners.remove(listener);
    }

    /**
     * Reports whether the controller has its client installed, not the ready field.
     */
    public final boolean isReady() {

        return controller.isClientInstalled();
    }

    public final WebView getWebView() {

        return controller.getWebView();
    }

    public final WebViewClientProvider getBridge() {

        return controller.getClientHolder();
    }

    @Override
    public final void onPageReady(WebView webView) {

        HashSet<WebViewCallback> copy = new HashSet<>(listeners);
        for (WebViewCallback listener : copy
        ) {
            if (listener != null) {
                listener.onPageReady(webView);
            }
        }
    }

    @Override
    public final void onMessage(WebView webView, String eventName, String jsonEventData) {

        HashSet<WebViewCallback> copy = new HashSet<>(listeners);
        for (WebViewCallback listener : copy
        ) {
            if (listener != null) {
                listener.onMessage(webView, eventName, jsonEventData);
            }
        }
    }

    @Override
    public final void onStateChanged(WebView webView, String pageUrl, boolean isNavigationChanged) {

        HashSet<WebViewCallback> copy = new HashSet<>(listeners);
        for (WebViewCallback listener : copy
        ) {
            if (listener != null) {
                listener.onStateChanged(webView, pageUrl, isNavigationChanged);
            }
        }
    }

    @Override
    public final void onPageUrl(WebView webView, String pageUrl) {
        HashSet<WebViewCallback> copy = new HashSet<>(listeners);
        for (WebViewCallback listener : copy
        ) {
            if (listener != null) {
                listener.onPageUrl(webView, pageUrl);
            }
        }
    }
}
