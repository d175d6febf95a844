/*
 * Builds a ServiceConfig for one named field, combining the owner's names, the field name and that
 * field's nested object. The nested object is null when the field is absent or not an object.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import org.json.JSONObject;

final class JsonObjectConverter implements JsonUtils.JsonFieldReader {
    private JsonConverters owner;

    JsonObjectConverter(JsonConverters converters) {
        owner = converters;
    }

    @Override
    public final Object convert(JSONObject obj, String name) {
        return new ServiceConfig(JsonConverters.getNames(owner), name, obj.optJSONObject(name));
    }
}
