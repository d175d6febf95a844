/*
 * Parses one service's JSON description into fields that are filled once in the constructor and
 * then only read through getters. Each JSON key is built at run time by decodeString from its
 * offset, rotation and reverse arguments and then interned, while string values go through
 * KeyHelper.decodeKey. Array and object members are mapped element by element through JsonUtils
 * with the nested reader classes. Any null mapping result is replaced with an empty collection, so
 * the collection getters never return null.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ServiceConfig {

    /**
     * Subtracted from every char after the offset is added, so the net shift of each char is
     * offset minus 120.
     */
    private static int decodeBase = 120;

    private String name;
    private String endpoint;
    private boolean enabled;
    private List<String> keys;
    private List<ConfigEntry> entries;
    private Map<String, AdConfig> configs;
    private Map<String, Invocable> rules;

    /**
     * serviceData must be non-null, since optString is called on it directly; name comes from
     * serviceName rather than from the JSON, and prefix is passed on only to the rule reader.
     */
    public ServiceConfig(String prefix, String serviceName, JSONObject serviceData) {
        name = KeyHelper.decodeKey(serviceName);
        endpoint = KeyHelper.decodeKey(serviceData.optString(decodeString(TextUtils.lastIndexOf("", '0', 0) + 232, false,
                KeyEvent.normalizeMetaState(0) + 5, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 4,
                "").intern()));
        // optBoolean falls back to false when the key is absent.
        enabled = serviceData.optBoolean(decodeString(226 - View.MeasureSpec.makeMeasureSpec(0, 0), true,
                8 - View.resolveSizeAndState(0, 0, 0), KeyEvent.normalizeMetaState(0) + 7,
                "").intern());
        // Each array element is run through KeyReader, so the stored keys are already decoded.
        keys = orEmptyList(JsonUtils.mapJsonArray(serviceData.optJSONArray(decodeString(AndroidCharacter.getMirror('0') + 178, false,
                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 7, 7 - TextUtils.indexOf("", ""),
                "").intern()), new KeyReader()));
        entries = orEmptyList(JsonUtils.mapJsonArray(serviceData.optJSONArray(decodeString(View.MeasureSpec.makeMeasureSpec(0, 0) + 232, true,
                5 - (ViewConfiguration.getPressedStateDuration() >> 16),
                5 - (ViewConfiguration.getScrollBarSize() >> 8), "").intern()), new ConfigEntryReader()));
        configs = orEmptyMap(JsonUtils.mapJsonObject(serviceData.optJSONObject(decodeString((ViewConfiguration.getPressedStateDuration() >> 16) + 230, true,
                6 - View.resolveSizeAndState(0, 0, 0), KeyEvent.keyCodeFromString("") + 2,
                "").intern()), new AdConfigReader()));
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // Every rule is built with the same prefix given to this constructor.
        rules = orEmptyMap(JsonUtils.mapJsonObject(serviceData.optJSONObject(decodeString((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 227,
                false, Gravity.getAbsoluteGravity(0, 0) + 7, -TextUtils.indexOf("", '0', 0),
                "").intern()), new RuleReader(prefix)));
    }

    /**
     * Substitute null collection with empty list
     */
    private static <T> List<T> orEmptyList(List<T> list) {
        // A non-null list is returned as the same instance, so later changes to it show through
        // getKeys or getEntries.
        if (list == null) {
            return new ArrayList<>();
        } else {
            return list;
        }
    }

    /**
     * Substitute null collection with empty map
     */
    private static <K, V> Map<K, V> orEmptyMap(Map<K, V> map) {
        if (map == null) {
            return new HashMap<>();
        } else {
            return map;
        }
    }

    public final String getName() {
        return name;
    }

    public final String getEndpoint() {
        return endpoint;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final List<String> getKeys() {
        return keys;
    }

    public final Map<String, Invocable> getRules() {
        return rules;
    }

    public final List<ConfigEntry> getEntries() {
        return entries;
    }

    public final Map<String, AdConfig> getConfigs() {
        return configs;
    }

    /**
     * Decodes an obfuscated string: shifts every character, rotates the result
     * and optionally reverses it.
     */
    private static String decodeString(int offset, boolean reverse, int length, int rotation, String data) {
        char[] chars = data != null ? data.toCharArray() : null;
        String string;
        // ShiftCipher.index, current and rotation are shared static fields, so concurrent calls
        // must not interleave.
        synchronized (ShiftCipher.lock) {
            char[] decoded = new char[length];
            ShiftCipher.index = 0;
            while (ShiftCipher.index < length) {
                ShiftCipher.current = chars[ShiftCipher.index];
                // Char arithmetic wraps modulo 65536; for example, an offset of 232 gives a net
                // shift of 232 minus 120, which is 112, for each char.
                decoded[ShiftCipher.index] = (char) (ShiftCipher.current + offset);
                decoded[ShiftCipher.index] -= decodeBase;
                ShiftCipher.index++;
            }
            // This rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes
            // "cdeab". The rotation must not exceed length, or arraycopy throws.
            if (rotation > 0) {
                ShiftCipher.rotation = rotation;
                char[] result = new char[length];
                System.arraycopy(decoded, 0, result, 0, length);
                System.arraycopy(result, 0, decoded, length - ShiftCipher.rotation, ShiftCipher.rotation);
                System.arraycopy(result, ShiftCipher.rotation, decoded, 0, length - ShiftCipher.rotation);
            }
            // Reversal runs after the rotation, so swapping the two steps would give a different
            // key.
            if (reverse) {
                char[] result = new char[length];
                ShiftCipher.index = 0;
                while (ShiftCipher.index < length) {
                    result[ShiftCipher.index] = decoded[length - ShiftCipher.index - 1];
                    ShiftCipher.index++;
                }
                decoded = result;
            }
            string = new String(decoded);
        }
        return string;
    }

    /** Reads each rule of the service as an {@link Invocable} under the service's prefix. */
    private static final class RuleReader implements JsonUtils.JsonFieldReader {
        private String prefix;

        RuleReader(String prefix) {
            this.prefix = prefix;
        }

        @Override
        public final Object readField(JSONObject json, String key) {
            // The field name and its nested object are handed to Invocable together with the
            // stored prefix; optJSONObject yields null when the value is not an object.
            return new Invocable(this.prefix, key, json.optJSONObject(key));
        }
    }

    /** Reads each key of the service, decoded. */
    private static final class KeyReader implements JsonUtils.JsonItemReader {
        KeyReader() {
        }

        @Override
        public final Object readItem(JSONArray array, int index) {
            // optString returns an empty string for a missing or null element, and that is what
            // gets decoded.
            return KeyHelper.decodeKey(array.optString(index));
        }
    }

    /** Reads each ad configuration of the service. */
    private static final class AdConfigReader implements JsonUtils.JsonFieldReader {
        AdConfigReader() {
        }

        @Override
        public final Object readField(JSONObject json, String key) {
            // AdConfig receives null when the field value is not a JSON object.
            return new AdConfig(json.optJSONObject(key));
        }
    }

    /** Reads each configuration entry of the service. */
    private static final class ConfigEntryReader implements JsonUtils.JsonItemReader {
        ConfigEntryReader() {
        }

        @Override
        public final Object readItem(JSONArray array, int index) {
            // ConfigEntry receives null when the element is not a JSON object.
            return new ConfigEntry(array.optJSONObject(index));
        }
    }
}
