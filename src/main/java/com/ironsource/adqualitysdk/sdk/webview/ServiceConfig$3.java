package com.ironsource.adqualitysdk.sdk.webview;

import org.json.JSONObject;

final class ServiceConfig$3 implements JsonUtils.JsonFieldReader {
    ServiceConfig$3() {
    }

    @Override
    public final Object readField(JSONObject jSONObject, String str) {
        return new AdConfig(jSONObject.optJSONObject(str));
    }
}
