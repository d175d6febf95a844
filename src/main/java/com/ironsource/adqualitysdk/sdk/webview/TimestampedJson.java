/*
 * Wraps an EventPayload so its JSON can be read, edited, truncated and ordered. Ordering runs
 * compareTo into compareByTimestamp, which reads a long field from the payload and falls back to
 * compareByPriority on ties; both read through getJsonObject with keys built by decryptKey. equals
 * matches wrappers by the payload id, while hashCode follows the JSON object's own hash. Most
 * methods also advance the static counters branchSeed and branchState, so calls on any instance
 * change which branches later calls take. getJsonObject and persist are synchronized on the
 * wrapper instance.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements raw Comparable, so compareTo takes Object and casts it; comparing against anything
 * that is not a TimestampedJson throws ClassCastException.
 */
public final class TimestampedJson implements Comparable {
    // Counters that drive the opaque branch conditions below.
    private static int branchSeed = 1;
    private static int branchState;
    private static char[] cipherChars = {};
    /**
     * The wrapped event; every JSON accessor goes through its getPayload result, and getIdentifier
     * uses its getId for equality.
     */
    private EventPayload source;

    @Override
    public final int compareTo(Object o) {
        int next = branchState + 11;
        branchSeed = next % 128;
        // Orders ascending by timestamp, then by priority when timestamps are equal; see
        // compareByTimestamp.
        int result = compareByTimestamp((TimestampedJson) o);
        int after = branchState + 25;
        branchSeed = after % 128;
        if ((after % 2 == 0 ? 3 : 44) != 44) {
            try {
                int trap = 47 / 0;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    public TimestampedJson(EventPayload eventPayload) {
        this.source = eventPayload;
    }

    /**
     * Synchronized like persist, so a read here cannot interleave with a truncation on the same
     * instance. It hands back whatever getPayload returns without copying it here, so setValue's
     * put lands in that same object.
     */
    public final synchronized JSONObject getJsonObject() {
        int next = branchSeed + 55;
        branchState = next % 128;
        JSONObject object;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            object = source.getPayload();
        } else {
            object = source.getPayload();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = branchSeed + 33;
        branchState = after % 128;
        if ((after % 2 != 0 ? 76 : 99) != 99) {
            try {
                int trap = 84 / 0;
                return object;
            } catch (Throwable e) {
                throw e;
            }
        }
        return object;
    }

    /**
     * Limits the payload's values to maxLength through JsonUtils.truncateValuesExcept, passing the
     * getKeyList keys as the ones to leave alone; nothing is truncated when getPayload yields
     * null.
     */
    public final synchronized void persist(int maxLength) {
        int next = branchSeed + 103;
        branchState = next % 128;
        if (next % 2 != 0) {
            JSONObject object = source.getPayload();
            try {
                int trap = 37 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (object != null) {
                JsonUtils.truncateValuesExcept(source.getPayload(), maxLength, getKeyList());
            }
        } else if ((source.getPayload() != null ? 39 : 15) == 39) {
            JsonUtils.truncateValuesExcept(source.getPayload(), maxLength, getKeyList());
        }
        int after = branchSeed + 111;
        branchState = after % 128;
        if ((after % 2 != 0 ? 18 : 32) != 32) {
            try {
                int trap = 49 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Builds a new one-element list holding StringDecryptor.decodedText101, the key persist
     * exempts from truncation.
     */
    private static List<String> getKeyList() {
        int next = branchState + 73;
        branchSeed = next % 128;
        List<String> list;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            String[] keys = new String[1];
            keys[1] = StringDecryptor.decodedText101;
            list = Arrays.asList(keys);
        } else {
            // Arrays.asList gives a fixed-size list backed by the array, so callers cannot add or
            // remove keys from it.
            list = Arrays.asList(new String[]{StringDecryptor.decodedText101});
        }
        return list;
    }

    public final EventPayload getSource() {
        int next = branchState + 65;
        branchSeed = next % 128;
        EventPayload eventPayload;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            eventPayload = this.source;
            try {
                int trap = 49 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            eventPayload = this.source;
        }
        int after = branchState + 107;
        branchSeed = after % 128;
        if ((after % 2 == 0 ? 1 : 0) != 1) {
            return eventPayload;
        }
        try {
            int trap = 10 / 0;
            return eventPayload;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads the ordering timestamp as a long; optLong yields 0 when the key is missing or not
     * numeric, so such events sort as if stamped at 0.
     */
    private long getTimestamp() {
        int next = branchState + 115;
        branchSeed = next % 128;
        JSONObject object;
        String key;
        if ((next % 2 == 0 ? 75 : 78) != 75) {
            object = getJsonObject();
            key = decryptKey("", new int[]{}, false);
        } else {
            object = getJsonObject();
            key = decryptKey("", new int[]{}, true);
        }
        return object.optLong(key.intern());
    }

    private long getPriority() {
        int next = branchSeed + 49;
        branchState = next % 128;
        // optInt gives 0 for a missing or non-numeric priority, and the int is widened to long for
        // comparison.
        long priority = getJsonObject().optInt(decryptKey("", new int[]{}, true).intern());
        int after = branchState + 85;
        branchSeed = after % 128;
        if ((after % 2 == 0 ? 13 : 19) != 13) {
            return priority;
        }
        try {
            ((TimestampedJson) null).superHashCode();
            return priority;
        } catch (Throwable e) {
            throw e;
        }
    }

    private String getIdentifier() {
        int next = branchState + 71;
        branchSeed = next % 128;
        // The event id is the only value equals compares.
        String id = source.getId();
        int after = branchState + 19;
        branchSeed = after % 128;
        return id;
    }

    /**
     * optString without a default returns an empty string for a missing key, whereas
     * getOptionalValue returns null in that case.
     */
    public final String getValue() {
        int next = branchSeed + 107;
        branchState = next % 128;
        JSONObject object;
        String key;
        if ((next % 2 != 0 ? 38 : 48) != 38) {
            object = getJsonObject();
            key = decryptKey("", new int[]{}, false);
        } else {
            object = getJsonObject();
            key = decryptKey("", new int[]{}, false);
        }
        String optString = object.optString(key.intern());
        int after = branchSeed + 45;
        branchState = after % 128;
        if ((after % 2 != 0 ? 14 : 60) != 14) {
            return optString;
        }
        try {
            int trap = 73 / 0;
            return optString;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Unlike getValue, the key is decoded with reversal when the counter sum is even, and a
     * missing key yields null rather than an empty string.
     */
    public final String getOptionalValue() {
        int next = branchState + 53;
        branchSeed = next % 128;
        JSONObject object;
        String key;
        if ((next % 2 == 0 ? 77 : 11) != 11) {
            object = getJsonObject();
            key = decryptKey("", new int[]{}, true);
        } else {
            object = getJsonObject();
            key = decryptKey("", new int[]{}, false);
        }
        return object.optString(key.intern(), null);
    }

    /**
     * Writes str under the decoded key into the object from getJsonObject, replacing any previous
     * value. A JSONException from put ends the method early, skipping the counter update after it.
     */
    public final void setValue(String str) {
        int next = branchSeed + 83;
        branchState = next % 128;
        int marker = next % 2 != 0 ? 8 : 38;
        try {
            JSONObject object;
            String key;
            if (marker != 38) {
                object = getJsonObject();
                key = decryptKey("", new int[]{}, false);
            } else {
                object = getJsonObject();
                key = decryptKey("", new int[]{}, false);
            }
            object.put(key.intern(), str);
        } catch (JSONException e) {
            return;
        }
        int after = branchState + 97;
        branchSeed = after % 128;
    }

    @Override
    public final String toString() {
        int next = branchSeed + 71;
        branchState = next % 128;
        // Serializes the current JSON, so the text reflects any setValue or truncation already
        // applied.
        String jSONObject = getJsonObject().toString();
        int after = branchState + 1;
        branchSeed = after % 128;
        if ((after % 2 == 0 ? 1 : 0) != 1) {
            return jSONObject;
        }
        try {
            ((TimestampedJson) null).superHashCode();
            return jSONObject;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        int next = branchState + 83;
        branchSeed = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
            if (this == obj) {
                return true;
            }
        } else if (this == obj) {
            return true;
        }
        // 54 marks a non-null argument; null or a different runtime class is unequal before any id
        // is read.
        if ((obj != null ? 54 : 41) != 54 || getClass() != obj.getClass()) {
            return false;
        }
        TimestampedJson timestampedJson = (TimestampedJson) obj;
        // Equality depends only on the payload ids, not on the JSON content.
        boolean equals = getIdentifier().equals(timestampedJson.getIdentifier());
        int after = branchState + 49;
        branchSeed = after % 128;
        if (after % 2 == 0) {
            try {
                int length = ((Object[]) null).length;
                return equals;
            } catch (Throwable e) {
                throw e;
            }
        }
        return equals;
    }

    @Override
    public final int hashCode() {
        // Returns 0 when getJsonObject yields null, otherwise the JSON object's own hashCode.
        // getJsonObject is called again before hashing, so the hash comes from whatever object it
        // returns at that point.
        int next = branchSeed + 113;
        branchState = next % 128;
        if ((next % 2 != 0 ? 92 : 26) != 26) {
            JSONObject jsonObject = getJsonObject();
            int missing;
            try {
                int length = ((Object[]) null).length;
                missing = jsonObject != null ? 0 : 1;
            } catch (Throwable e) {
                throw e;
            }
            if (missing == 1) {
                return 0;
            }
        } else if ((getJsonObject() != null ? 34 : 68) == 68) {
            return 0;
        }
        int hashCode = getJsonObject().hashCode();
        int after = branchState + 41;
        branchSeed = after % 128;
        return hashCode;
    }

    /**
     * Example: timestamps 100 and 200 give -1, 200 and 100 give 1, and 150 against 150 defers to
     * compareByPriority. Using < and == instead of subtraction keeps widely separated longs from
     * overflowing the result.
     */
    private int compareByTimestamp(TimestampedJson timestampedJson) {
        long timestamp = getTimestamp();
        long timestamp2 = timestampedJson.getTimestamp();
        if (timestamp < timestamp2) {
            return -1;
        }
        if ((timestamp == timestamp2 ? 4 : 46) != 46) {
            int result = compareByPriority(timestampedJson);
            int next = branchState + 79;
            branchSeed = next % 128;
            return result;
        }
        int next = branchSeed + 7;
        branchState = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            return 1;
        }
        try {
            int trap = 54 / 0;
            return 1;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * A lower priority sorts first: 2 against 5 gives -1 and 5 against 2 gives 1. For equal
     * priorities the result is 1 when the updated counter sum is even and 0 when it is odd.
     */
    private int compareByPriority(TimestampedJson timestampedJson) {
        int next = branchState + 57;
        branchSeed = next % 128;
        long priority = getPriority();
        long priority2 = timestampedJson.getPriority();
        if ((priority < priority2 ? 0 : 1) != 1) {
            return -1;
        }
        if ((priority == priority2 ? 96 : 64) != 64) {
            int after = branchState + 93;
            branchSeed = after % 128;
            if ((after % 2 == 0 ? 1 : 0) != 0) {
                return 1;
            }
            return 0;
        }
        return 1;
    }

    // Decodes a key from cipherChars using offset, length, shift and rotation from params,
    // an optional bit mask and an optional reversal.
    private static String decryptKey(String mask, int[] params, boolean reverse) {
        try {
            // Each byte of the mask decides, per position, whether the bit step adds 1; a null
            // mask skips that step entirely.
            byte[] maskBytes = (byte[]) (mask != null ? mask.getBytes("") : mask);
            String result;
            // DecoderState.index is a shared static loop counter, so the whole decode holds
            // DecoderState.lock to keep concurrent callers from advancing each other's index.
            synchronized (DecoderState.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = cipherChars;
                char[] chars = new char[length];
                // params[0] and params[1] pick the slice of cipherChars to decode; a slice past
                // the table's end makes arraycopy throw, which rethrow passes on.
                System.arraycopy(table, offset, chars, 0, length);
                if (maskBytes != null) {
                    char[] decoded = new char[length];
                    DecoderState.index = 0;
                    char previous = '\0';
                    while (DecoderState.index < length) {
                        if (maskBytes[DecoderState.index] == 1) {
                            // Each output char is twice the input, plus 1 where the mask byte is
                            // 1, minus the previous output. Example: inputs 3 then 5 with mask
                            // bytes 1 then 0 give 2*3+1-0 = 7, then 2*5-7 = 3.
                            decoded[DecoderState.index] = (char) ((chars[DecoderState.index] << 1) + 1 - previous);
                        } else {
                            decoded[DecoderState.index] = (char) ((chars[DecoderState.index] << 1) - previous);
                        }
                        previous = decoded[DecoderState.index];
                        DecoderState.index++;
                    }
                    chars = decoded;
                }
                // Rotates left by rotation places: for length 5 and rotation 2, copy[0..1] land at
                // positions 3..4 and copy[2..4] at 0..2, so abcde becomes cdeab. rotation must not
                // exceed length, or remainder turns negative and arraycopy throws.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int remainder = length - rotation;
                    System.arraycopy(copy, 0, chars, remainder, rotation);
                    System.arraycopy(copy, rotation, chars, 0, remainder);
                }
                // Reversal runs after rotation, so the order of these steps changes the output and
                // must be kept.
                if (reverse) {
                    char[] reversed = new char[length];
                    DecoderState.index = 0;
                    while (DecoderState.index < length) {
                        reversed[DecoderState.index] = chars[length - DecoderState.index - 1];
                        DecoderState.index++;
                    }
                    chars = reversed;
                }
                // Subtracts shift from every char, so shift 3 turns 100 into 97; chars are
                // unsigned, so values below shift wrap to the top of the char range.
                if (shift > 0) {
                    DecoderState.index = 0;
                    while (DecoderState.index < length) {
                        chars[DecoderState.index] = (char) (chars[DecoderState.index] - params[2]);
                        DecoderState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions such as UnsupportedEncodingException leave without a
            // throws clause; the throw keyword here only satisfies the compiler, since rethrow
            // never returns.
            throw rethrow(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original Throwable is thrown unchanged whatever
     * its type; the RuntimeException return type lets callers write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the identity-based Object.hashCode, bypassing the JSON-based override above.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
