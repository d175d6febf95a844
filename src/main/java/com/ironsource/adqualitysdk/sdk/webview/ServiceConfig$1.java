package com.ironsource.adqualitysdk.sdk.webview;

import org.json.JSONObject;

final class ServiceConfig$1 implements JsonUtils.JsonFieldReader {
    private String prefix;

    ServiceConfig$1(String str) {
        this.prefix = str;
    }

    @Override
    public final Object readField(JSONObject jSONObject, String str) {
        return new Invocable(this.prefix, str, jSONObject.optJSONObject(str));
    }
}
