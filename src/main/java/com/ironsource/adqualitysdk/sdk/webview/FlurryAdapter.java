/*
 * Describes the Flurry SDK to AdapterInfo callers: FlurryAgent as the class to detect, decoded
 * strings for display name, credentials and version, and a FlurryTracker from createAdapter. Every
 * string comes from decode, which slices keyChars and transforms the slice as directed by a
 * four-int parameter array. Several methods pick decode's reverse flag from the parity of the
 * static counters index and offset.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import com.flurry.android.FlurryAgent;

public final class FlurryAdapter implements AdapterInfo {
    /**
     * Source table for decode; each call copies params[1] chars from params[0], so that range must
     * lie inside this array.
     */
    private static char[] keyChars = {};
    private static int index = 1;
    private static int offset;

    @Override
    public final String getDisplayName() {
        int i = index + 95;
        offset = i % 128;
        // The parity of i only chooses whether decode reverses its output; input is null in both
        // calls, so the byte-driven step is skipped.
        String intern = ((i % 2 != 0 ? 80 : 70) != 80 ? decode(null, true, new int[]{})
                : decode(null, false, new int[]{})).intern();
        int i1 = offset + 47;
        index = i1 % 128;
        if ((i1 % 2 != 0 ? 1 : 0) != 0) {
            return intern;
        }
        try {
            ((FlurryAdapter) null).superHashCode();
            return intern;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Class getAdapterClass() {
        int i = index + 111;
        offset = i % 128;
        Class<FlurryAgent> cls;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            cls = FlurryAgent.class;
            try {
                int i1 = 9 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            cls = FlurryAgent.class;
        }
        return cls;
    }

    @Override
    public final ProviderDetails.NameVersion getCredentials() {
        ProviderDetails.NameVersion nameVersion = new ProviderDetails.NameVersion(decode("", false,
                new int[]{}).intern(), decode("", true, new int[]{}).intern());
        int i = index + 41;
        offset = i % 128;
        if ((i % 2 != 0 ? 12 : 58) != 58) {
            try {
                int i1 = 34 / 0;
                return nameVersion;
            } catch (Throwable e) {
                throw e;
            }
        }
        return nameVersion;
    }

    @Override
    public final SdkAdapter createAdapter(AdContext adContext) {
        FlurryTracker flurryTracker = new FlurryTracker(decode("", true, new int[]{}).intern(), adContext);
        int i = offset + 49;
        index = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            try {
                ((FlurryAdapter) null).superHashCode();
                return flurryTracker;
            } catch (Throwable e) {
                throw e;
            }
        }
        return flurryTracker;
    }

    @Override
    public final String getVersion() {
        int i = offset + 115;
        index = i % 128;
        return ((i % 2 == 0 ? 1 : 0) != 1 ? decode("", true, new int[]{})
                : decode("", true, new int[]{})).intern();
    }

    // params: start offset in keyChars, length, subtracted shift, rotation
    private static String decode(String input, boolean reverse, int[] params) {
        try {
            // A null input skips the byte-driven step; otherwise one byte is read per output char,
            // so bytes must hold at least length entries.
            byte[] bytes = input != null ? input.getBytes("") : null;
            String result;
            // DecodeState3.counter is static and shared, so every step runs under
            // DecodeState3.lock.
            synchronized (DecodeState3.lock) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = keyChars;
                char[] chars = new char[length];
                System.arraycopy(source, start, chars, 0, length);
                if (bytes != null) {
                    char[] decoded = new char[length];
                    DecodeState3.counter = 0;
                    char previous = '\0';
                    while (DecodeState3.counter < length) {
                        // Each char is twice the source char, plus 1 where the byte is 1, minus
                        // the previous output; source {3, 5} with bytes {1, 0} gives 3*2+1-0 = 7,
                        // then 5*2-7 = 3.
                        if (bytes[DecodeState3.counter] == 1) {
                            decoded[DecodeState3.counter] = (char) ((chars[DecodeState3.counter] << 1) + 1 - previous);
                        } else {
                            decoded[DecodeState3.counter] = (char) ((chars[DecodeState3.counter] << 1) - previous);
                        }
                        previous = decoded[DecodeState3.counter];
                        DecodeState3.counter++;
                    }
                    chars = decoded;
                }
                // Rotates left: for "abcde" with rotation 2, split is 3, so "ab" moves to
                // positions 3..4 and "cde" to 0..2, giving "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reversal runs after the rotation and before the shift.
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState3.counter = 0;
                    while (DecodeState3.counter < length) {
                        reversed[DecodeState3.counter] = chars[length - DecodeState3.counter - 1];
                        DecodeState3.counter++;
                    }
                    chars = reversed;
                }
                // Subtracts the same amount from every char; a zero or negative shift leaves them
                // as they are.
                if (shift > 0) {
                    DecodeState3.counter = 0;
                    while (DecodeState3.counter < length) {
                        chars[DecodeState3.counter] = (char) (chars[DecodeState3.counter] - params[2]);
                        DecodeState3.counter++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The cast targets an erased type variable, so the throwable is thrown as is without being
     * wrapped or declared; the RuntimeException return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
