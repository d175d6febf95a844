/*
 * Sends JSON data as an in-process broadcast through LocalBroadcaster. The caller gives an action
 * string and a JSONObject, and the object is sent as a string extra on an Intent. The static
 * initializer sets the key field and allocates the three maps when the class is first loaded.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class BroadcastSender {
    private static long key;
    private static Map<String, Object> values;
    private static Map<String, Integer> counts;
    private static Map<String, Integer> indexes;
    private static int counter = 1;
    private static int slot;

    static {
        // The key is assigned once, here, when the class loads, and nothing shown reassigns it
        // afterwards.
        initKey();
        values = new HashMap<String, Object>();
        counts = new HashMap<String, Integer>();
        indexes = new HashMap<String, Integer>();
        int i = counter + 85;
        slot = i % 128;
    }

    /**
     * Builds an Intent whose action is str and attaches jSONObject.toString() under the
     * Keys.decodedText11 extra name. It then dispatches the Intent synchronously, so registered
     * receivers run before this call returns. A null jSONObject throws NullPointerException before
     * anything is sent, and objArr is never read.
     */
    public static void send(Context context, String str, JSONObject jSONObject, Object... objArr) {
        LocalBroadcaster.getInstance(context).sendBroadcastSync(new Intent(str).putExtra(Keys.decodedText11, jSONObject.toString()));
        int i = counter + 63;
        slot = i % 128;
        if (i % 2 == 0) {
            return;
        }
        // Deliberate null dereference on the odd branch
        int length = ((Object[]) null).length;
    }

    private static String decrypt(String str, int i) {

        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (StringDecoderState.lock) {
            char[] chars = StringDecoderState.permuteChars(key, charArray, i);
            StringDecoderState.writeIndex = 4;
            while (StringDecoderState.writeIndex < chars.length) {
                StringDecoderState.readIndex = StringDecoderState.writeIndex - 4;
                chars[StringDecoderState.writeIndex] = (char) (((int) (chars[StringDecoderState.writeIndex] ^ chars[StringDecoderState.writeIndex % 4])) ^ ((int) (((long) StringDecoderState.readIndex) * key)));
                StringDecoderState.writeIndex++;
            }
            return new String(chars, 4, chars.length - 4);
        }
    }

    static void initKey() {
        key = -7531599670348844373L;
    }

}
