package com.ironsource.adqualitysdk.sdk.webview;

import org.json.JSONObject;

/**
 * Callbacks for view events. Each carries a JSON payload, a target object and a
 * host object; some also carry an extra object.
 */
public interface ViewEventHandler<K, T> {
    void onViewShown(JSONObject payload, K target, T host);

    void onViewShown(JSONObject payload, K target, Object extra, T host);

    void onViewHidden(JSONObject payload, K target, T host);

    void onViewHidden(JSONObject payload, K target, Object extra, T host);

    void onViewTapped(JSONObject payload, K target, T host);

    void onViewScrolled(JSONObject payload, K target, T host);

    void onViewScrolled(JSONObject payload, K target, Object extra, T host);

    void onViewFocused(JSONObject payload, K target, T host);
}
