/*
 * Converts between org.json values and Java lists and maps, copies and merges JSON objects, caps
 * the length of strings inside nested JSON, and matches a string against a list of patterns or
 * keys. Truncation is recursive: truncateValuesExcept walks an object's keys, truncateAny
 * dispatches on the value's type back into truncateValues or truncateArray, and string values are
 * cut and given a suffix. The list and map converters share mapJsonArray and mapJsonObject, and
 * anonymous reader callbacks decide how each item or field is read. Key names and log messages are
 * produced at run time by decryptString, whose work is serialized on a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    /**
     * Makes four put calls: when j is -1 or above, the four arguments are stored as given; when j
     * is below -1, all four puts store -1, and i, i2 and j2 are ignored. A JSONException from put
     * is logged, and the partly filled object is still returned.
     */
    public static JSONObject buildStatsJson(int i, int i2, long j, long j2) {
        JSONObject jSONObject = new JSONObject();
        try {
            if (j > -1) {
                int i6 = stateA + 99;
                stateB = i6 % 128;
                jSONObject.put(decryptString("", 1 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), i);
                jSONObject.put(decryptString("", 1 - TextUtils.getTrimmedLength("")).intern(), i2);
                jSONObject.put(decryptString("", -ImageFormat.getBitsPerPixel(0)).intern(), j);
                jSONObject.put(decryptString("", 1 - (KeyEvent.getMaxKeyCode() >> 16)).intern(), j2);
                int i9 = stateB + 119;
                stateA = i9 % 128;
            } else {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                jSONObject.put(decryptString("", 1 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern(), -1);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                jSONObject.put(decryptString("", zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1).intern(), -1);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                jSONObject.put(decryptString("", currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1).intern(), -1);
                jSONObject.put(decryptString("", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1).intern(), -1);
            }
        } catch (JSONException e) {
            Logger.logError(decryptString("", 1 - View.combineMeasuredStates(0, 0)).intern(), decryptString("", 1 - KeyEvent.getDeadChar(0, 0)).intern(), e);
        }
        int i15 = stateB + 67;
        stateA = i15 % 128;
        return jSONObject;
    }

    /**
     * Deep copy that keeps every key, because it calls copyJsonStripped with z set to false.
     */
    public static JSONObject copyJson(JSONObject jSONObject) {
        int i2 = stateB + 89;
        stateA = i2 % 128;
        JSONObject copyJsonStripped = copyJsonStripped(jSONObject, false);
        int i4 = stateA + 1;
        stateB = i4 % 128;
        if (i4 % 2 != 0) {
            return copyJsonStripped;
        }
        int i7 = 50 / 0;
        return copyJsonStripped;
    }

    public static JSONObject copyJsonStripped(JSONObject jSONObject, boolean z) {
        int i = stateB + 119;
        stateA = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        // A null input gives an empty object rather than null, so callers can use the result
        // without a check.
        if (jSONObject == null) {
            return new JSONObject();
        }
        try {
            // Round-tripping through toString gives a deep copy: nested objects and arrays are
            // rebuilt, so later edits to the copy never reach the input.
            JSONObject jSONObject2 = new JSONObject(jSONObject.toString());
            if (z) {
                int i2 = stateA + 7;
                stateB = i2 % 128;
                // Only the copy loses this key; the caller's object keeps it.
                jSONObject2.remove(StringDecryptor.decodedText44);
            }
            return jSONObject2;
        } catch (JSONException e) {
            // If the text can't be parsed back, the data is dropped and an empty object is
            // returned.
            return new JSONObject();
        }
    }

    public static JSONObject mergeJson(JSONObject jSONObject, JSONObject jSONObject2) {
        int i2 = stateB + 75;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
            return mergeJsonInto(jSONObject, jSONObject2, true);
        }
        return mergeJsonInto(jSONObject, jSONObject2, false);
    }

    /**
     * Copies each top-level key of jSONObject2 into jSONObject, replacing existing values, and
     * returns jSONObject itself, which is changed in place; nested values are shared, not copied.
     * For example, merging {b:2,c:3} into {a:1,b:0} gives {a:1,b:2,c:3}. A null source returns the
     * target untouched; with z set, one fixed key is removed after the merge, even when the source
     * supplied it.
     */
    public static JSONObject mergeJsonInto(JSONObject jSONObject, JSONObject jSONObject2, boolean z) {
        if (jSONObject2 != null) {
            int i = stateA + 47;
            stateB = i % 128;
            Iterator<String> it2 = jSONObject2.keys();
            while (it2.hasNext()) {
                int i2 = stateB + 83;
                stateA = i2 % 128;
                String next = it2.next();
                try {
                    jSONObject.put(next, jSONObject2.get(next));
                    if (i2 % 2 != 0) {
                        int length = ((Object[]) null).length;
                    }
                } catch (JSONException e) {
                    // A key that fails is logged and skipped, and the remaining keys are still
                    // merged.
                    Logger.logError(decryptString("", 1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), decryptString("", 1 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), e);
                }
            }
            if (z) {
                jSONObject.remove(StringDecryptor.decodedText44);
            }
        }
        return jSONObject;
    }

    /**
     * A null array maps to null, not to an empty list; the element cast in toList is unchecked, so
     * non-string items go into the list unconverted.
     */
    public static List<String> toStringList(JSONArray jSONArray) {
        int i = stateB + 109;
        stateA = i % 128;
        if (jSONArray == null) {
            int i3 = stateA + 7;
            stateB = i3 % 128;
            return null;
        }
        return toList(jSONArray);
    }

    public static <T> List<T> toList(JSONArray jSONArray) {
        List<T> list = mapJsonArray(jSONArray, new JsonItemReader<T>() {
            @Override
            public final T readItem(JSONArray jSONArray, int i) {
                return (T) jSONArray.opt(i);
            }
        });
        int i = stateB + 117;
        stateA = i % 128;
        return list;
    }

    /**
     * Reads indices 0 to length-1 in order through the reader and drops null results, so a
     * three-item array whose middle item reads as null gives a two-item list. A null array gives
     * null.
     */
    public static <T> List<T> mapJsonArray(JSONArray jSONArray, JsonItemReader<T> jsonItemReader) {
        int i2 = stateB + 9;
        stateA = i2 % 128;
        if (jSONArray == null) {
            return null;
        }
        List<T> arrayList = new ArrayList<>();
        for (int i3 = 0; i3 < jSONArray.length(); i3++) {
            T readItem = jsonItemReader.readItem(jSONArray, i3);
            if (readItem != null) {
                int i4 = stateA + 13;
                stateB = i4 % 128;
                arrayList.add(readItem);
            }
        }
        return arrayList;
    }

    /**
     * The fallback is returned only when the key is missing or holds something other than an
     * array; an empty array yields an empty list, not the fallback.
     */
    public static List<String> getStringList(JSONObject jSONObject, String str, List<String> list) {
        int i = stateB + 11;
        stateA = i % 128;
        int i1 = i % 2;
        JSONArray optJSONArray = jSONObject.optJSONArray(str);
        if (i1 != 0) {
            int i5 = 84 / 0;
        }
        if (optJSONArray == null) {
            return list;
        }
        List<String> stringList = toStringList(optJSONArray);
        int i2 = stateA + 117;
        stateB = i2 % 128;
        return stringList;
    }

    /**
     * Same as truncateValuesExcept with no exclusions; nested objects go through here, so the
     * exclusion list only applies at the top level.
     */
    private static void truncateValues(JSONObject jSONObject, int i) {
        int i3 = stateA + 45;
        stateB = i3 % 128;
        truncateValuesExcept(jSONObject, i, null);
        int i5 = stateA + 95;
        stateB = i5 % 128;
    }

    // Keys contained in the list are left untouched.
    public static void truncateValuesExcept(JSONObject jSONObject, int i, List<String> list) {
        // Cuts every string reachable from jSONObject to at most i characters plus a suffix,
        // recursing into nested objects and arrays, and changes the object in place. Keys named in
        // list are skipped along with everything nested under them. names() takes a snapshot
        // first, so keys that truncateValue removes during the loop don't disturb the iteration.
        int i3 = stateB + 89;
        stateA = i3 % 128;
        int i4 = i3 % 2;
        try {
            JSONArray names = jSONObject.names();
            if (i4 != 0) {
                ((Object) null).hashCode();
            }
            // names() is null for an object with no keys, so there is nothing to truncate.
            if (names == null) {
                return;
            }
            for (int i5 = 0; i5 < names.length(); i5++) {
                int i6 = stateB + 21;
                stateA = i6 % 128;
                int i7 = i6 % 2;
                String optString = names.optString(i5);
                if (i7 != 0) {
                    ((Object) null).hashCode();
                }
                if (list != null) {
                    int i10 = stateA + 107;
                    stateB = i10 % 128;
                    if (list.contains(optString)) {
                        continue;
                    }
                }
                truncateValue(jSONObject, optString, i);
                int i8 = stateA + 125;
                stateB = i8 % 128;
            }
        } catch (JSONException e) {
            // A JSONException ends the loop, so keys after the failing one stay untruncated.
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Logger.logError(decryptString("", zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1).intern(), decryptString("", -TextUtils.lastIndexOf("", '0')).intern(), e);
        }
    }

    /**
     * For numbers, booleans and nested containers truncateAny returns null, so put is skipped;
     * containers have already been truncated in place by then.
     */
    private static void truncateValue(JSONObject jSONObject, String str, int i) throws JSONException {
        int i3 = stateB + 87;
        stateA = i3 % 128;
        String truncateAny = truncateAny(jSONObject.opt(str), i);
        if (truncateAny != null) {
            // An empty string is turned into null, and put with a null value removes the key, so
            // {k:""} loses k entirely.
            if (truncateAny.equals("")) {
                truncateAny = null;
                int i7 = stateB + 51;
                stateA = i7 % 128;
            }
            jSONObject.put(str, truncateAny);
            int i9 = stateB + 51;
            stateA = i9 % 128;
        }
    }

    /**
     * Walks the array from index 0, handing items to truncateArrayItem; items are replaced in
     * place, never removed, so the length stays the same.
     */
    private static void truncateArray(JSONArray jSONArray, int i) throws JSONException {
        int i2 = stateA + 71;
        stateB = i2 % 128;
        int i5 = stateA + 105;
        stateB = i5 % 128;
        int i4 = 0;
        while (i4 < jSONArray.length()) {
            int i9 = stateA + 99;
            stateB = i9 % 128;
            truncateArrayItem(jSONArray, i4, i);
            if (i9 % 2 == 0) {
                i4 += 118;
            } else {
                i4++;
            }
        }
        int i7 = stateB + 13;
        stateA = i7 % 128;
        if (i7 % 2 != 0) {
            int i8 = 63 / 0;
        }
    }

    /**
     * Unlike truncateValue, an empty string is written back as it is, so empty array items
     * survive.
     */
    private static void truncateArrayItem(JSONArray jSONArray, int i, int i2) throws JSONException {
        int i3 = stateA + 75;
        stateB = i3 % 128;
        String truncateAny = truncateAny(jSONArray.opt(i), i2);
        if (truncateAny != null) {
            int i7 = stateA + 51;
            stateB = i7 % 128;
            jSONArray.put(i, truncateAny);
            if (i7 % 2 == 0) {
                ((Object) null).hashCode();
            }
        }
        int i5 = stateA + 99;
        stateB = i5 % 128;
    }

    /**
     * Returns the new value for a string and null for anything else; objects and arrays are
     * truncated in place as a side effect. With i = 5, "abcdefgh" becomes "abcde" followed by the
     * suffix, while "abcde" comes back unchanged because its length equals the limit. A negative i
     * makes substring throw StringIndexOutOfBoundsException, which is not caught as a
     * JSONException.
     */
    private static String truncateAny(Object obj, int i) throws JSONException {
        if (obj instanceof JSONObject) {
            truncateValues((JSONObject) obj, i);
            int i2 = stateA + 31;
            stateB = i2 % 128;
        } else if (obj instanceof JSONArray) {
            truncateArray((JSONArray) obj, i);
        } else if (obj instanceof String) {
            int i7 = stateA + 11;
            stateB = i7 % 128;
            String str2 = (String) obj;
            if (i7 % 2 == 0) {
                int length = str2.length();
                int i8 = 24 / 0;
            }
            if (str2.length() <= i) {
                return str2;
            }
            return new StringBuilder().append(str2.substring(0, i))
                    .append(decryptString("", (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1).intern()).toString();
        }
        return null;
    }

    /**
     * optString turns numbers and booleans into text and nested objects into their JSON text,
     * while a missing key reads as null.
     */
    public static Map<String, String> toStringMap(JSONObject jSONObject) {
        Map<String, String> mapJsonObject = mapJsonObject(jSONObject, new JsonFieldReader<String>() {
            @Override
            public final String readField(JSONObject jSONObject, String str) {
                return jSONObject.optString(str, null);
            }
        });
        int i4 = stateB + 111;
        stateA = i4 % 128;
        if (i4 % 2 == 0) {
            return mapJsonObject;
        }
        int length = ((Object[]) null).length;
        return mapJsonObject;
    }

    /**
     * Unlike mapJsonArray, null reader results are stored rather than dropped, so the map gets one
     * entry per key. A null object gives null, and the HashMap does not keep the object's key
     * order.
     */
    public static <T> Map<String, T> mapJsonObject(JSONObject jSONObject, JsonFieldReader<T> jsonFieldReader) {
        int i4 = stateB + 15;
        stateA = i4 % 128;
        if (i4 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (jSONObject == null) {
            return null;
        }
        Map<String, T> hashMap = new HashMap<>();
        Iterator<String> keys = jSONObject.keys();
        int i = stateA + 3;
        stateB = i % 128;
        while (keys.hasNext()) {
            String next = keys.next();
            hashMap.put(next, jsonFieldReader.readField(jSONObject, next));
        }
        return hashMap;
    }

    /**
     * Callback that reads one field by key for mapJsonObject.
     */
    public interface JsonFieldReader<T> {
        T readField(JSONObject jSONObject, String str);
    }

    /**
     * Treats each array entry as a regular expression that must match the whole of str, as
     * String.matches requires, and returns true at the first match. For str "ad123", the pattern
     * "ad\d+" matches but "ad" alone doesn't. A null str or null array gives false, and an entry
     * that isn't a valid regex throws PatternSyntaxException.
     */
    public static boolean matchesAnyPattern(String str, JSONArray jSONArray) {
        int i9 = stateA + 41;
        stateB = i9 % 128;
        if (i9 % 2 == 0) {
            int i10 = 67 / 0;
        }
        if (str == null) {
            return false;
        }
        if (jSONArray != null) {
            int i = stateA + 49;
            stateB = i % 128;
            int i3 = stateB + 43;
            stateA = i3 % 128;
            for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                if (str.matches(jSONArray.optString(i2))) {
                    int i5 = stateB + 93;
                    stateA = i5 % 128;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first entry, in array order, that is a key of the object, or null when none is
     * or either argument is null. has() counts a key whose value is JSON null as present.
     */
    public static String findFirstKey(JSONObject jSONObject, JSONArray jSONArray) {
        int i = stateA + 51;
        stateB = i % 128;
        int i1 = i % 2;
        if (i1 == 0) {
            ((Object) null).hashCode();
        }
        if (jSONObject == null) {
            return null;
        }
        if (jSONArray != null) {
            int i3 = stateB + 91;
            stateA = i3 % 128;
            int i5 = stateB + 109;
            stateA = i5 % 128;
            for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                String optString = jSONArray.optString(i2);
                if (jSONObject.has(optString)) {
                    return optString;
                }
            }
        }
        return null;
    }

    // Decodes an obfuscated string literal.
    private static String decryptString(String str, int i) {
        // permuteChars builds the buffer; then, from index 4 on, each char is XORed with one of
        // the first four chars and with its offset times xorKey, and the first four chars are left
        // out of the result. The loop indices live in static fields of StringDecoderState, so the
        // whole pass runs under its lock to keep concurrent calls from overwriting each other's
        // positions.
        char[] cArr;
        if (str != null) {
            cArr = str.toCharArray();
        } else {
            cArr = null;
        }
        synchronized (StringDecoderState.lock) {
            char[] permuteChars = StringDecoderState.permuteChars(xorKey, cArr, i);
            StringDecoderState.writeIndex = 4;
            while (StringDecoderState.writeIndex < permuteChars.length) {
                StringDecoderState.readIndex = StringDecoderState.writeIndex - 4;
                permuteChars[StringDecoderState.writeIndex] = (char) ((int) (permuteChars[StringDecoderState.writeIndex] ^ permuteChars[StringDecoderState.writeIndex % 4] ^ ((long) (StringDecoderState.readIndex * xorKey))));
                StringDecoderState.writeIndex++;
            }
            return new String(permuteChars, 4, permuteChars.length - 4);
        }
    }

    private static int stateA;
    private static int stateB = 1;
    /**
     * Mixed into every decryptString call and read there only while the lock is held.
     */
    private static long xorKey = -1758743838729544691L;

    /**
     * Callback that reads one item by index for mapJsonArray; returning null drops the item from
     * the result.
     */
    public interface JsonItemReader<T> {
        T readItem(JSONArray jSONArray, int i);
    }
}
