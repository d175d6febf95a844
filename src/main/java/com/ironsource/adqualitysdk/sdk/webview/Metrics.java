/*
 * Metrics holds hit and miss counts with a start and end time. The values are set once through the
 * four-argument constructor, or left at zero by the no-argument one, and only read back
 * afterwards. Two nested classes implement AdapterInfo for adapters tied to the hyprmx
 * PlacementType and Offer types. Each builds its name, version and credential strings with its own
 * private decoder, and createAdapter wraps a decoded string and the AdContext in a HyprMxAdapters
 * holder. PlacementDescriptor decodes by shifting, rotating and optionally reversing chars.
 * OfferDescriptor slices a static char table, optionally unpacks it with flag bytes, then rotates,
 * reverses and shifts it. Each class keeps static counter and lastIndex fields that are stepped
 * modulo 128 per call, and each decoder locks its shared static scratch.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.hyprmx.android.sdk.api.data.Offer;
import com.hyprmx.android.sdk.placement.PlacementType;

public final class Metrics {
    private int hits;
    private int misses;
    private long startTime;
    private long endTime;

    /**
     * Leaves hits, misses, startTime and endTime at their default of zero.
     */
    public Metrics() {
    }

    /**
     * Stores the values as given, with no check that the counts are non-negative or that endTime
     * is at or after startTime.
     */
    public Metrics(int hits, int misses, long startTime, long endTime) {
        this.hits = hits;
        this.misses = misses;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public final int getHits() {
        return this.hits;
    }

    public final int getMisses() {
        return this.misses;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public static final class PlacementDescriptor implements AdapterInfo {
        /**
         * randomSeed is subtracted from every shifted char in decodeChars. With an offset of 210,
         * a char c becomes c + 99.
         */
        private static int randomSeed = 111;
        private static int counter = 1;
        private static int lastIndex;

        @Override
        public final String getDisplayName() {
            // With counter at 1, next is 70. The even sum gives 13, so the second argument set is
            // used, whose offset is 210 minus View.resolveSizeAndState(0, 0, 0).
            int next = counter + 69;
            lastIndex = next % 128;
            int offset;
            int length;
            int rotation;
            if ((next % 2 != 0 ? 11 : 13) != 13) {
                offset = 6568 << View.resolveSizeAndState(0, 0, 1);
                length = 73 - ViewConfiguration.getMinimumFlingVelocity() * 34;
                rotation = ViewConfiguration.getDoubleTapTimeout() % 1 * 122;
            } else {
                offset = 210 - View.resolveSizeAndState(0, 0, 0);
                length = 46 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                rotation = 24 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            }
            return decodeChars(offset, true, length, rotation,
                    "")
                    .intern();
        }

        @Override
        public final Class getAdapterClass() {
            // With counter at 1, lastIndex becomes 80. The step is then 205 and counter becomes
            // 77, and the odd step returns PlacementType.class directly.
            int next = counter + 79;
            lastIndex = next % 128;
            Class<PlacementType> type = PlacementType.class;
            int step = lastIndex + 125;
            counter = step % 128;
            if ((step % 2 == 0 ? 33 : 59) != 59) {
                try {
                    int length = ((Object[]) null).length;
                    return type;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return type;
        }

        @Override
        public final ProviderDetails.NameVersion getCredentials() {
            // The name and the version are both decoded with fromEnd false, so neither is
            // reversed. Each is interned before pairing.
            ProviderDetails.NameVersion nameVersion = new ProviderDetails.NameVersion(decodeChars((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 212, false,
                    TextUtils.indexOf("", '0', 0, 0) + 21, 13 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                    "").intern(),
                    decodeChars((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 158, false,
                    View.MeasureSpec.getMode(0) + 3, 2 - (ViewConfiguration.getScrollBarSize() >> 8),
                    "").intern());
            int next = counter + 33;
            lastIndex = next % 128;
            if ((next % 2 != 0 ? 1 : 0) != 0) {
                try {
                    ((PlacementDescriptor) null).superHashCode();
                    return nameVersion;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return nameVersion;
        }

        @Override
        public final SdkAdapter createAdapter(AdContext adContext) {
            // Color.rgb(0, 0, 0) is opaque black, -16777216, so the length argument works out to
            // 8. The decoded string is reversed because fromEnd is true.
            HyprMxAdapters.PlacementHolder placementHolder = new HyprMxAdapters.PlacementHolder(decodeChars(213 - View.getDefaultSize(0, 0), true, -16777208 - Color.rgb(0, 0, 0),
                    6 - TextUtils.indexOf("", "", 0), "").intern(), adContext);
            // With counter at 1, next is 12. The even sum yields 1, so the comparison fails and
            // the holder is returned at the end.
            int next = counter + 11;
            lastIndex = next % 128;
            if ((next % 2 == 0 ? 1 : 0) != 1) {
                try {
                    ((PlacementDescriptor) null).superHashCode();
                    return placementHolder;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return placementHolder;
        }

        @Override
        public final String getVersion() {
            // With counter at 1, next is 60. The even sum gives 13, which differs from 26, so the
            // reversed first decode is used.
            int next = counter + 59;
            lastIndex = next % 128;
            return ((next % 2 != 0 ? 26 : 13) != 26
                    ? decodeChars((ViewConfiguration.getTapTimeout() >> 16) + 224, true,
                    6 - (ViewConfiguration.getPressedStateDuration() >> 16), 2 - Color.argb(0, 0, 0, 0),
                    "")
                    : decodeChars(28234 / (ViewConfiguration.getTapTimeout() >>> 8), false,
                    103 << ViewConfiguration.getPressedStateDuration() / 63, 5 << Color.argb(1, 1, 0, 1),
                    "")).intern();
        }

        // Shifts each char by the offset, rotates the result and optionally reverses it.
        private static String decodeChars(int offset, boolean fromEnd, int len, int startOffset, String cipherText) {
            // A null cipherText leaves message null. len must not exceed the length of cipherText,
            // or the read loop runs past its end.
            char[] message = (char[]) (cipherText != null ? cipherText.toCharArray() : cipherText);
            String result;
            // DecodeState.index and the scratch fields are static and shared, so the lock keeps
            // concurrent decodes from overwriting each other.
            synchronized (DecodeState.lock) {
                char[] charArr = new char[len];
                DecodeState.index = 0;
                while (DecodeState.index < len) {
                    DecodeState.scratchChar = message[DecodeState.index];
                    // Each char c becomes c + offset - randomSeed, wrapping modulo 65536 through
                    // the char casts. For example, 120 with offset 210 gives 330, and minus 111
                    // gives 219.
                    charArr[DecodeState.index] = (char) (DecodeState.scratchChar + offset);
                    charArr[DecodeState.index] -= randomSeed;
                    DecodeState.index++;
                }
                // This rotates left by startOffset, so "abcde" with startOffset 2 becomes "cdeab".
                // Zero or negative values skip the step, and startOffset must not exceed len.
                if (startOffset > 0) {
                    DecodeState.scratchInt = startOffset;
                    char[] copy = new char[len];
                    System.arraycopy(charArr, 0, copy, 0, len);
                    System.arraycopy(copy, 0, charArr, len - DecodeState.scratchInt, DecodeState.scratchInt);
                    System.arraycopy(copy, DecodeState.scratchInt, charArr, 0, len - DecodeState.scratchInt);
                }
                // Reversal runs after the rotation, so "cdeab" with fromEnd set comes out as
                // "baedc".
                if (fromEnd) {
                    char[] reversed = new char[len];
                    DecodeState.index = 0;
                    while (DecodeState.index < len) {
                        reversed[DecodeState.index] = charArr[len - DecodeState.index - 1];
                        DecodeState.index++;
                    }
                    charArr = reversed;
                }
                result = new String(charArr);
            }
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    public static final class OfferDescriptor implements AdapterInfo {
        /**
         * counter starts at 1 and lastIndex at 0, and every write keeps both within 0 to 127.
         */
        private static int counter = 1;
        private static int lastIndex;
        private static char[] byteTable = {};

        @Override
        public final String getDisplayName() {
            // With lastIndex at 0, counter becomes 27 and then 115. The odd step gives 43, which
            // differs from 85, so the name is returned at the first return.
            int next = lastIndex + 27;
            counter = next % 128;
            String decodedName = decodeBytes("",
                    true, new int[]{}).intern();
            int step = lastIndex + 115;
            counter = step % 128;
            if ((step % 2 == 0 ? 85 : 43) != 85) {
                return decodedName;
            }
            try {
                int length = ((Object[]) null).length;
                return decodedName;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public final Class getAdapterClass() {
            int next = counter + 15;
            lastIndex = next % 128;
            Class<Offer> type;
            if ((next % 2 != 0 ? 74 : 0) != 0) {
                type = Offer.class;
                try {
                    ((OfferDescriptor) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                type = Offer.class;
            }
            return type;
        }

        @Override
        public final ProviderDetails.NameVersion getCredentials() {
            // The name and the version are both decoded with reverse set to true.
            ProviderDetails.NameVersion nameVersion = new ProviderDetails.NameVersion(decodeBytes("",
                    true, new int[]{}).intern(),
                    decodeBytes("", true, new int[]{}).intern());
            int next = counter + 29;
            lastIndex = next % 128;
            return nameVersion;
        }

        @Override
        public final SdkAdapter createAdapter(AdContext adContext) {
            HyprMxAdapters.OfferHolder offerHolder = new HyprMxAdapters.OfferHolder(decodeBytes("", true, new int[]{}).intern(), adContext);
            int next = counter + 69;
            lastIndex = next % 128;
            if ((next % 2 != 0 ? 0 : 1) != 0) {
                return offerHolder;
            }
            try {
                ((OfferDescriptor) null).superHashCode();
                return offerHolder;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public final String getVersion() {
            int next = counter + 61;
            lastIndex = next % 128;
            // This decode runs with reverse false, so the table slice keeps its order after
            // rotation.
            String decodedVersion = decodeBytes("", false, new int[]{}).intern();
            int step = counter + 53;
            lastIndex = step % 128;
            return decodedVersion;
        }

        // Takes a slice of the char table, unpacks it with the bit flags, then rotates, reverses and shifts it.
        private static String decodeBytes(String text, boolean reverse, int[] params) {
            try {
                // A null text leaves flags null and skips the unpacking step. Otherwise each byte
                // acts as a per-char flag, and there must be at least length of them.
                byte[] flags = (byte[]) (text != null ? text.getBytes("") : text);
                String result;
                synchronized (SyncState.lock) {
                    // params must hold at least four ints, in the order start, length, shift,
                    // rotation. start + length must lie inside byteTable.
                    int start = params[0];
                    int length = params[1];
                    int shift = params[2];
                    int rotation = params[3];
                    char[] table = byteTable;
                    char[] decoded = new char[length];
                    System.arraycopy(table, start, decoded, 0, length);
                    if (flags != null) {
                        char[] unpacked = new char[length];
                        SyncState.counter = 0;
                        char previous = '\0';
                        while (SyncState.counter < length) {
                            // Each output char is twice the input char plus its flag, minus the
                            // previous output char. For example, 50 with flag 1 after 0 gives 101,
                            // and then 60 with flag 0 gives 120 - 101 = 19.
                            if (flags[SyncState.counter] == 1) {
                                unpacked[SyncState.counter] = (char) ((decoded[SyncState.counter] << 1) + 1 - previous);
                            } else {
                                unpacked[SyncState.counter] = (char) ((decoded[SyncState.counter] << 1) - previous);
                            }
                            previous = unpacked[SyncState.counter];
                            SyncState.counter++;
                        }
                        decoded = unpacked;
                    }
                    // Left rotation by rotation chars: the first rotation chars move to the end.
                    // rotation must not exceed length.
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
                    // The shift is applied last and only when positive. It subtracts params[2],
                    // the same value as shift, from each char.
                    if (shift > 0) {
                        SyncState.counter = 0;
                        while (SyncState.counter < length) {
                            decoded[SyncState.counter] = (char) (decoded[SyncState.counter] - params[2]);
                            SyncState.counter++;
                        }
                    }
                    result = new String(decoded);
                }
                return result;
            } catch (Throwable thrown) {
                throw rethrowUnchecked(thrown);
            }
        }

        /**
         * T is inferred at the call site, so checked exceptions pass through without being
         * declared. The RuntimeException return type only lets callers write throw before the
         * call.
         */
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
