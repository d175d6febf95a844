package com.ironsource.adqualitysdk.sdk.webview;

import org.json.JSONArray;

final class ServiceConfig$5 implements JsonUtils.JsonItemReader {
    ServiceConfig$5() {
    }

    @Override
    public final Object readItem(JSONArray jSONArray, int i) {
        return new ConfigEntry(jSONArray.optJSONObject(i));
    }
}
