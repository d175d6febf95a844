/*
 * Maps a string and a JSONObject to a resulting JSONObject.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import org.json.JSONObject;

public interface JsonTransformer {
    JSONObject transform(String str, JSONObject jSONObject);
}
