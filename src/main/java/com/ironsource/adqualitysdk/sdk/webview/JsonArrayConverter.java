/*
 * Reads one element of a JSON array as a string and returns it passed through KeyHelper.decode.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import org.json.JSONArray;

final class JsonArrayConverter implements JsonUtils.JsonItemReader {
    JsonArrayConverter() {
    }

    @Override
    public final Object convert(JSONArray array, int index) {
        return KeyHelper.decode(array.optString(index));
    }
}
