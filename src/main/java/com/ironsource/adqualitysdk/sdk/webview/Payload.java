/*
 * Holds a raw data string, a timestamp and a Meta made of an int type and a name. All fields are
 * set in the constructors, and no setters exist.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class Payload {
    private Meta meta;
    private String data;
    private long timestamp;

    public Payload(String str, int i, String str2, long time) {
        this.data = str;
        this.timestamp = time;
        this.meta = new Meta(i, str2);
    }

    public final String getData() {
        return data;
    }

    /**
     * A null or empty data string yields a new empty JSONObject. Otherwise the string is parsed,
     * and malformed JSON throws JSONException.
     */
    public final JSONObject toJson() throws JSONException {
        return !TextUtils.isEmpty(data) ? new JSONObject(data) : new JSONObject();
    }

    public final Meta getMeta() {
        return meta;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public static final class Meta {
        private int type;
        private String name;

        public Meta(int i, String str) {
            this.type = i;
            this.name = str;
        }

        public final int getType() {
            return type;
        }

        public final String getName() {
            return name;
        }
    }
}
