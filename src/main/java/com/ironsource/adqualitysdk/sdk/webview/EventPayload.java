/*
 * Pairs a JSON payload with an identifier and serializes both into a new wrapper object under two
 * decoded key names. The one-argument constructor generates a random UUID string as the
 * identifier, so each payload built that way gets its own id, while the two-argument constructor
 * keeps the id it is given. The accessors return the stored references directly and, like toJson,
 * advance the static flow counters.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventPayload {
    private static int flowState = 1;
    private static int flowIndex;
    private static long cipherKey = -7726635013477655882L;
    private JSONObject payload;
    private String id;

    /**
     * A random UUID gives each payload a distinct id without any coordination between callers.
     */
    EventPayload(JSONObject json) {
        this(json, UUID.randomUUID().toString());
    }

    EventPayload(JSONObject json, String id) {
        this.payload = json;
        this.id = id;
    }

    /**
     * Builds a new two-entry object on each call, holding the payload and the id; a JSONException
     * thrown by put goes to the caller.
     */
    public final JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(decodeString("", TextUtils.indexOf("", '0', 0) + 43272).intern(), this.payload);
        jsonObject.put(decodeString("", 54503 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), this.id);
        int i = flowState + 25;
        flowIndex = i % 128;
        return jsonObject;
    }

    public final JSONObject getPayload() {
        int i = flowIndex + 49;
        flowState = i % 128;
        JSONObject jsonObject = this.payload;
        int next = flowIndex + 27;
        flowState = next % 128;
        return jsonObject;
    }

    public final String getId() {
        int i = flowIndex + 39;
        flowState = i % 128;
        String str;
        if (i % 2 == 0) {
            str = this.id;
            try {
                ((EventPayload) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            str = this.id;
        }
        return str;
    }

    // XORs each char with its position times the key and with the class key.
    private static String decodeString(String encoded, int key) {
        char[] charArray = encoded != null ? encoded.toCharArray() : null;
        String str;
        // XorState's shared key and position are written inside the lock, so concurrent decodes
        // cannot interleave their state.
        synchronized (XorState.lock) {
            XorState.key = key;
            char[] cArr = new char[charArray.length];
            XorState.position = 0;
            while (XorState.position < charArray.length) {
                cArr[XorState.position] = (char) (charArray[XorState.position] ^ XorState.position * XorState.key ^ cipherKey);
                XorState.position++;
            }
            str = new String(cArr);
        }
        return str;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
