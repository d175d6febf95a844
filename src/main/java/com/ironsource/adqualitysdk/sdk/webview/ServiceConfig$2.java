package com.ironsource.adqualitysdk.sdk.webview;

import org.json.JSONArray;

final class ServiceConfig$2 implements JsonUtils.JsonItemReader {
    ServiceConfig$2() {
    }

    @Override
    public final Object readItem(JSONArray jSONArray, int i) {
        return KeyHelper.decodeKey(jSONArray.optString(i));
    }
}
