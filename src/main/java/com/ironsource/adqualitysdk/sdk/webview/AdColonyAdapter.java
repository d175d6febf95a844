/*
 * Describes the AdColony SDK to AdapterInfo callers: the class to detect, a display name, a
 * name/version credential pair, a version string and an AdqTracker from createAdapter. Every text
 * value comes from decode, given an int table and a computed length. The static counters index and
 * offset are advanced along the way and stay in 0..127 through the modulo. decode works through
 * static BlockCipher fields, so its calls serialize on BlockCipher.lock.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.adcolony.sdk.AdColony;

public final class AdColonyAdapter implements AdapterInfo {
    /**
     * Round keys for decode; at least 18 entries are needed, since the rounds read keys[0..15] and
     * the final whitening reads keys[16] and keys[17].
     */
    private static int[] keyWords = {};
    private static int index;
    private static int offset = 1;

    @Override
    public final String getDisplayName() {
        int i = index + 75;
        offset = i % 128;
        // Color.green(0) takes the green byte of 0, which is 0, so the requested length is 25.
        String intern = decode(new int[]{},
                Color.green(0) + 25).intern();
        int i2 = index + 101;
        offset = i2 % 128;
        return intern;
    }

    @Override
    public final Class getAdapterClass() {
        int i = index + 77;
        offset = i % 128;
        Class<AdColony> adapterClass;
        if ((i % 2 == 0 ? 23 : 9) != 23) {
            adapterClass = AdColony.class;
        } else {
            adapterClass = AdColony.class;
            try {
                int i1 = 63 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return adapterClass;
    }

    @Override
    public final ProviderDetails.NameVersion getCredentials() {
        ProviderDetails.NameVersion nameVersion = new ProviderDetails.NameVersion(decode(new int[]{}, Drawable.resolveOpacity(0, 0) + 19).intern(),
                decode(new int[]{}, 2 - MotionEvent.axisFromString("")).intern());
        int i = offset + 57;
        index = i % 128;
        return nameVersion;
    }

    @Override
    public final SdkAdapter createAdapter(AdContext adContext) {
        // The scroll delay is a small millisecond value, so shifting it right by 16 gives 0 and
        // the length is 8.
        AdqTracker tracker = new AdqTracker(decode(new int[]{},
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 8).intern(), adContext);
        int i = index + 83;
        offset = i % 128;
        return tracker;
    }

    @Override
    public final String getVersion() {
        int i = index + 81;
        offset = i % 128;
        int[] data = {};
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // The nested conditional clamps the packed position to its sign (-1, 0 or 1) before adding
        // 8, so the length falls between 7 and 9.
        String intern = decode(data, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 8).intern();
        int i2 = index + 45;
        offset = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 69) != 1) {
            return intern;
        }
        try {
            ((AdColonyAdapter) null).superHashCode();
            return intern;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Runs each pair of words through 16 Feistel rounds keyed by keyWords
    private static String decode(int[] data, int length) {
        String result;
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            char[] out = new char[data.length << 1];
            // Works on a copy, so reversing the key order never touches keyWords itself.
            int[] keys = keyWords.clone();
            BlockCipher.index = 0;
            // Each pass consumes two ints, so data must have even length; each int splits into a
            // high and a low 16-bit char.
            while (BlockCipher.index < data.length) {
                block[0] = (char) (data[BlockCipher.index] >> 16);
                block[1] = (char) data[BlockCipher.index];
                block[2] = (char) (data[BlockCipher.index + 1] >> 16);
                block[3] = (char) data[BlockCipher.index + 1];
                BlockCipher.left = (block[0] << 16) + block[1];
                BlockCipher.right = (block[2] << 16) + block[3];
                // Reversing the keys before the rounds and again after them leaves them in their
                // first order for the next block.
                BlockCipher.reverse(keys);
                for (int round = 0; round < 16; round++) {
                    BlockCipher.right = BlockCipher.substitute(BlockCipher.left ^= keys[round]) ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                BlockCipher.right = swap ^ keys[16];
                BlockCipher.left ^= keys[17];
                block[0] = (char) (BlockCipher.left >>> 16);
                block[1] = (char) BlockCipher.left;
                block[2] = (char) (BlockCipher.right >>> 16);
                block[3] = (char) BlockCipher.right;
                BlockCipher.reverse(keys);
                // Each two-int block fills four chars from out[2*index]; the block at index 2
                // fills out[4..7].
                out[BlockCipher.index << 1] = block[0];
                out[(BlockCipher.index << 1) + 1] = block[1];
                out[(BlockCipher.index << 1) + 2] = block[2];
                out[(BlockCipher.index << 1) + 3] = block[3];
                BlockCipher.index += 2;
            }
            // Only the first length chars become the string, so length must not exceed twice
            // data.length.
            result = new String(out, 0, length);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
