/*
 * Wraps the result of optJSONObject, which is null when the field is absent or not an object, in a
 * ParsedObject.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import org.json.JSONObject;

final class JsonObjectFactory implements JsonFields.FieldReader {
    @Override
    public final Object read(JSONObject object, String s) {
        return new ParsedObject(object.optJSONObject(s));
    }
}
