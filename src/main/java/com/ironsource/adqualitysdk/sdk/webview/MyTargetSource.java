/*
 * Provides adapter metadata for the SDK whose entry class is com.my.target MyTargetManager. The
 * display name, version and credential strings are decoded by decodeBytes, and createAdapter wraps
 * a decoded string and the AdContext in a MyTargetReflector. decodeBytes slices the static
 * charTable using four params (start, length, shift, rotation), optionally unpacks the slice with
 * flag bytes, then rotates, reverses and shifts it, all under SyncState.lock. The static counter
 * and lastIndex fields are stepped modulo 128 on each call. Of the two methods that branch on
 * parity, getVersion makes the same call on both branches.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import com.my.target.common.MyTargetManager;

public final class MyTargetSource implements AdapterInfo {
    private static int lastIndex;
    private static int counter = 1;
    private static char[] charTable = {};

    @Override
    public final String getDisplayName() {
        // With counter at 1, lastIndex becomes 12. counter then becomes 19 from lastIndex + 7.
        int next = counter + 11;
        lastIndex = next % 128;
        String decodedName = decodeBytes("",
                false, new int[]{}).intern();
        int step = lastIndex + 7;
        counter = step % 128;
        return decodedName;
    }

    @Override
    public final Class getAdapterClass() {
        // Only the second write to lastIndex survives. With counter at 1 it ends at 66.
        int next = counter + 35;
        lastIndex = next % 128;
        Class<MyTargetManager> cls = MyTargetManager.class;
        int step = counter + 65;
        lastIndex = step % 128;
        return cls;
    }

    @Override
    public final ProviderDetails.NameVersion getCredentials() {
        // The name is decoded reversed and the version unreversed.
        ProviderDetails.NameVersion nameVersion = new ProviderDetails.NameVersion(decodeBytes("",
                true, new int[]{}).intern(), decodeBytes("", false, new int[]{}).intern());
        // With counter at 1, next is 82. The even sum gives 0, which differs from 1, so
        // nameVersion is returned at the first return.
        int next = counter + 81;
        lastIndex = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            return nameVersion;
        }
        try {
            ((MyTargetSource) null).superHashCode();
            return nameVersion;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final SdkAdapter createAdapter(AdContext adContext) {
        MyTargetReflector myTargetReflector = new MyTargetReflector(decodeBytes("", true, new int[]{}).intern(), adContext);
        int next = counter + 47;
        lastIndex = next % 128;
        return myTargetReflector;
    }

    @Override
    public final String getVersion() {
        // Both branches decode with identical arguments, so the parity changes only counter and
        // not the result.
        int next = lastIndex + 81;
        counter = next % 128;
        return ((next % 2 == 0 ? 1 : 0) != 0 ? decodeBytes("", true, new int[]{})
                : decodeBytes("", true, new int[]{})).intern();
    }

    // Takes a slice of the char table, unpacks it with the bit flags, then rotates, reverses and shifts it.
    private static String decodeBytes(String text, boolean reverse, int[] params) {
        try {
            // A null text leaves flags null and skips unpacking. Otherwise there must be at least
            // length flag bytes.
            byte[] flags = (byte[]) (text != null ? text.getBytes("") : text);
            String str2;
            // SyncState.counter serves as the shared loop index, so the lock keeps concurrent
            // decodes from overwriting it.
            synchronized (SyncState.lock) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = charTable;
                char[] decoded = new char[length];
                // params[0] and params[1] pick the slice, and start + length must fit inside
                // charTable.
                System.arraycopy(table, start, decoded, 0, length);
                if (flags != null) {
                    char[] unpacked = new char[length];
                    SyncState.counter = 0;
                    char previous = '\0';
                    while (SyncState.counter < length) {
                        if (flags[SyncState.counter] == 1) {
                            // Each char is doubled, raised by its flag and lowered by the previous
                            // unpacked char. For example, 40 with flag 0 after 30 gives 50.
                            unpacked[SyncState.counter] = (char) ((decoded[SyncState.counter] << 1) + 1 - previous);
                        } else {
                            unpacked[SyncState.counter] = (char) ((decoded[SyncState.counter] << 1) - previous);
                        }
                        previous = unpacked[SyncState.counter];
                        SyncState.counter++;
                    }
                    decoded = unpacked;
                }
                // With length 5 and rotation 2, "abcde" becomes "cdeab", and reversal then gives
                // "baedc".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, decoded, split, rotation);
                    System.arraycopy(copy, rotation, decoded, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    SyncState.counter = 0;
                    while (SyncState.counter < length) {
                        reversed[SyncState.counter] = decoded[length - SyncState.counter - 1];
                        SyncState.counter++;
                    }
                    decoded = reversed;
                }
                // Subtraction wraps modulo 65536 through the char cast, and a shift of zero or
                // less leaves the chars unchanged.
                if (shift > 0) {
                    SyncState.counter = 0;
                    while (SyncState.counter < length) {
                        decoded[SyncState.counter] = (char) (decoded[SyncState.counter] - params[2]);
                        SyncState.counter++;
                    }
                }
                str2 = new String(decoded);
            }
            return str2;
        } catch (Throwable thrown) {
            // The original Throwable propagates as-is, whether or not it is checked.
            throw rethrowUnchecked(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
