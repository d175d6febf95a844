/*
 * Resolves a device identifier for the app. It first reads a Settings.Secure value. If that is
 * null, it logs an error and falls back to an id kept in SharedPreferences, creating and saving a
 * random UUID the first time. All setting and preference key names come from the private decrypt
 * routine, which rebuilds text from the static table under SyncState.lock. recordValue and
 * reportValue are thin forwards to Logger.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public final class DeviceId {
    private static int index = 1;
    private static int counter = 0;
    private static char[] table = {};

    /**
     * Forwards both strings unchanged to Logger.logDebug2.
     */
    public static void recordValue(String context, String defaultValue) {
        int i = counter + 31;
        index = i % 128;
        boolean z = i % 2 == 0;
        Logger.logDebug2(context, defaultValue);
        if (z) {
            // Deliberate null dereference on the even branch
            Object obj = null;
            obj.hashCode();
        }
    }

    /**
     * Forwards both strings unchanged to Logger.logError. getDeviceId uses this to record that the
     * secure setting was missing.
     */
    public static void reportValue(String format, String obj) {
        int i = counter + 101;
        index = i % 128;
        Logger.logError(format, obj);
        int i2 = counter + 109;
        index = i2 % 128;
    }

    /**
     * Returns the secure-settings value when it is present. Otherwise it returns the stored or
     * newly generated id from loadOrCreateId, so the result is non-null whenever the preference
     * path succeeds.
     */
    public static String getDeviceId(Context context) {
        int i = counter + 83;
        index = i % 128;
        int defaultValue = i % 2;
        // The application context is used so that the ContentResolver is not tied to a short-lived
        // Activity context.
        String deviceId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), decrypt("", false, new int[]{}).intern());
        if (deviceId == null) {
            defaultValue = 0;
        } else {
            defaultValue = 1;
        }

        // Only a null result takes the fallback. An empty string from Settings.Secure is returned
        // as is.
        if (defaultValue == 0) {
            reportValue(decrypt("", false, new int[]{}).intern(), decrypt("", true, new int[]{}).intern());
            deviceId = loadOrCreateId(context);
        }
        int i2 = counter + 1;
        index = i2 % 128;
        boolean bl = i2 % 2 == 0;
        if (!bl) {
            return deviceId;
        }
        // Deliberate null dereference on the even branch
        Object[] array = null;
        int length = array.length;
        return deviceId;
    }

    // Reads a stored id, or stores and returns a new random UUID
    private static String loadOrCreateId(Context ctx) {
        int i = index + 37;
        counter = i % 128;
        int i1 = i % 2;
        SharedPreferences xanoIds;
        String deviceId;
        // Both branches open a private preferences file, mode 0, and read one string, with the
        // names coming from decrypt. Whichever file was opened is the one written below if nothing
        // usable is found.
        if (i1 != 0) {
            xanoIds = ctx.getSharedPreferences(decrypt("", true, new int[]{}).intern(), 0);
            deviceId = xanoIds.getString(decrypt(null, false, new int[]{}).intern(), null);
            // A stored value counts as present only if it is neither null nor empty, so an empty
            // stored string is replaced by a new UUID.
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
        } else {
            xanoIds = ctx.getSharedPreferences(decrypt("", false, new int[]{}).intern(), 0);
            deviceId = xanoIds.getString(decrypt(null, true, new int[]{}).intern(), null);
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
        }
        // A version 4 random UUID in its 36-character string form becomes the persistent id.
        deviceId = UUID.randomUUID().toString();
        // commit() writes synchronously and blocks until the value is on disk, so a later call
        // from any thread reads the same id.
        xanoIds.edit().putString(decrypt(null, true, new int[]{}).intern(), deviceId).commit();
        int i3 = index + 115;
        counter = i3 % 128;
        return deviceId;
    }

    /**
     * Rebuilds a string from a slice of the static table. The data array holds the start, length,
     * shift and rotation, in that order. The steps run as differential decoding when bytes exist,
     * then left rotation, then optional reversal, then subtracting the shift from every char.
     */
    private static String decrypt(String toDecrypt, boolean shouldDecode, int[] data) {
        try {
            byte[] bytes = toDecrypt != null ? toDecrypt.getBytes("") : null;
            // SyncState.counter is a shared static loop index, so every pass must hold
            // SyncState.lock to keep concurrent calls from corrupting each other's loops.
            synchronized (SyncState.lock) {
                int start = data[0];
                int length = data[1];
                int shift = data[2];
                int rotation = data[3];
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                char[] decoded;
                if (bytes != null) {
                    decoded = new char[length];
                    SyncState.counter = 0;
                    char previous = 0;
                    while (SyncState.counter < length) {
                        if (bytes[SyncState.counter] == 1) {
                            // Each output char is twice the table char, plus one when the matching
                            // byte is 1, minus the previous output char. For example, table chars
                            // 3 and 5 with bytes 1 and 0 give 3*2+1-0=7, then 5*2-7=3.
                            decoded[SyncState.counter] = (char) (chars[SyncState.counter] * 2 + 1 - previous);
                        } else {
                            decoded[SyncState.counter] = (char) (chars[SyncState.counter] * 2 - previous);
                        }

                        previous = decoded[SyncState.counter];
                        ++SyncState.counter;
                    }

                    chars = decoded;
                }

                char[] copy;
                // The first two arraycopy calls rotate left by rotation places. For example,
                // "abcd" with rotation 1 becomes "bcda".
                if (rotation > 0) {
                    copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                }

                // Reverses the char order, so "bcda" becomes "adcb".
                if (shouldDecode) {
                    decoded = new char[length];
                    SyncState.counter = 0;
                    while (SyncState.counter < length) {
                        decoded[SyncState.counter] = chars[length - SyncState.counter - 1];
                        ++SyncState.counter;
                    }

                    chars = decoded;
                }

                // Subtracts data[2] from every char. For example, shift 1 turns 'b' into 'a'.
                if (shift > 0) {
                    for (SyncState.counter = 0;
                            SyncState.counter < length;
                            ++SyncState.counter) {
                        chars[SyncState.counter] = (char) (chars[SyncState.counter] - data[2]);
                    }
                }

                return new String(chars);
            }
        } catch (Throwable thrown) {
            // Rethrows the original exception, checked or not, without wrapping it, so callers see
            // the real type.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable escape a method that declares none. The
        // RuntimeException return type exists only so callers can write "throw rethrow(...)".
        throw (T) thrown;
    }
}
