/*
 * Describes the TTAdSdk library to AdapterInfo callers: its class for detection, decoded strings
 * for display name, credentials and version, and an AppTracker from createAdapter. Every string
 * comes from decode, which copies a slice of keyChars. It then applies, in this order, an optional
 * byte-driven differential step, a left rotation, a reversal and a subtraction. decode shares
 * DecodeState3.counter with other users of that class, so it does all its work under
 * DecodeState3.lock.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public final class TTAdAdapter implements AdapterInfo {
    /**
     * params[0] and params[1] must name a range inside this array, or the copy fails.
     */
    private static char[] keyChars = {};
    private static int index;
    private static int offset = 1;

    @Override
    public final String getDisplayName() {
        int i = index + 11;
        offset = i % 128;
        String intern = decode(null, true, new int[]{}).intern();
        int i2 = index + 37;
        offset = i2 % 128;
        return intern;
    }

    @Override
    public final Class getAdapterClass() {
        int i = index + 27;
        offset = i % 128;
        Class<TTAdSdk> cls;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            cls = TTAdSdk.class;
            try {
                ((TTAdAdapter) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            cls = TTAdSdk.class;
        }
        int i1 = offset + 59;
        index = i1 % 128;
        return cls;
    }

    @Override
    public final ProviderDetails.NameVersion getCredentials() {
        ProviderDetails.NameVersion nameVersion = new ProviderDetails.NameVersion(decode("",
                false, new int[]{}).intern(),
                decode("", false, new int[]{}).intern());
        int i = offset + 55;
        index = i % 128;
        return nameVersion;
    }

    @Override
    public final SdkAdapter createAdapter(AdContext adContext) {
        // With a null input, the tracker name skips the differential step and is only rotated,
        // reversed and shifted.
        AppTracker appTracker = new AppTracker(decode(null, true, new int[]{}).intern(), adContext);
        int i = index + 49;
        offset = i % 128;
        return appTracker;
    }

    @Override
    public final String getVersion() {
        int i = index + 91;
        offset = i % 128;
        String intern = decode(null, true, new int[]{}).intern();
        int i2 = offset + 101;
        index = i2 % 128;
        if ((i2 % 2 != 0 ? 41 : 84) != 84) {
            try {
                ((TTAdAdapter) null).superHashCode();
                return intern;
            } catch (Throwable e) {
                throw e;
            }
        }
        return intern;
    }

    // params: start offset in keyChars, length, subtracted shift, rotation
    private static String decode(String input, boolean reverse, int[] params) {
        try {
            // ISO-8859-1 maps each char to one byte, so bytes[k] lines up with the k-th char of
            // input, which needs at least length chars.
            byte[] bytes = input != null ? input.getBytes("ISO-8859-1") : null;
            String result;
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
                        if (bytes[DecodeState3.counter] == 1) {
                            // Running differential: for source char c and previous output p, the
                            // result is 2c+1-p when the byte is 1 and 2c-p otherwise, so each char
                            // depends on all before it.
                            decoded[DecodeState3.counter] = (char) ((chars[DecodeState3.counter] << 1) + 1 - previous);
                        } else {
                            decoded[DecodeState3.counter] = (char) ((chars[DecodeState3.counter] << 1) - previous);
                        }
                        previous = decoded[DecodeState3.counter];
                        DecodeState3.counter++;
                    }
                    chars = decoded;
                }
                // A rotation of zero or less keeps the order; otherwise the first rotation chars
                // move to the end, so length 4 with rotation 1 turns "wxyz" into "xyzw".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState3.counter = 0;
                    while (DecodeState3.counter < length) {
                        reversed[DecodeState3.counter] = chars[length - DecodeState3.counter - 1];
                        DecodeState3.counter++;
                    }
                    chars = reversed;
                }
                // params[2] is subtracted from each char, wrapping within the 16-bit char range.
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
            // Checked exceptions from getBytes leave unchanged through rethrow instead of being
            // wrapped.
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
