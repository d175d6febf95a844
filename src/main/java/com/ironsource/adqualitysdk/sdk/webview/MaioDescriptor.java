/*
 * Provides adapter metadata for the MaioAds SDK through AdapterInfo: a display name, a version, a
 * name/version credential pair, the MaioAds class, and a factory that wraps a decoded placement
 * string and the AdContext in a MaioPlacement. Each string is produced by decrypt, a block decoder
 * over pairs of ints. It uses a cloned copy of the static round keys and the static scratch fields
 * of BlockCipher, all under BlockCipher.lock for the whole run. The static counter and lastIndex
 * fields are stepped modulo 128 on every call. In getDisplayName and getVersion, the parity of
 * that step picks which set of decrypt arguments is used.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import jp.maio.sdk.android.MaioAds;

public final class MaioDescriptor implements AdapterInfo {
    /**
     * Each write to these fields takes a non-negative sum modulo 128, so both stay within 0 to
     * 127. counter starts at 1 and lastIndex at 0.
     */
    private static int lastIndex;
    private static int counter = 1;
    private static int[] roundKeys = {};

    @Override
    public final String getDisplayName() {
        // With counter at 1, next is 58 and lastIndex becomes 58. The even sum selects the first
        // decrypt call.
        int next = counter + 57;
        lastIndex = next % 128;
        return ((next % 2 != 0 ? 0 : 1) != 0
                ? decrypt(new int[]{},
                (byte) KeyEvent.getModifierMetaStateMask() + 28)
                : decrypt(new int[]{},
                76 % (byte) KeyEvent.getModifierMetaStateMask())).intern();
    }

    @Override
    public final Class getAdapterClass() {
        int next = counter + 9;
        lastIndex = next % 128;
        Class<MaioAds> cls = MaioAds.class;
        int step = counter + 59;
        lastIndex = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            return cls;
        }
        try {
            ((MaioDescriptor) null).superHashCode();
            return cls;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final ProviderDetails.NameVersion getCredentials() {
        // The first decrypted string becomes the name and the second the version, and both are
        // interned before being paired.
        ProviderDetails.NameVersion nameVersion = new ProviderDetails.NameVersion(decrypt(new int[]{}, TextUtils.lastIndexOf("", '0', 0) + 16).intern(),
                decrypt(new int[]{}, Gravity.getAbsoluteGravity(0, 0) + 3).intern());
        int next = counter + 51;
        lastIndex = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            return nameVersion;
        }
        try {
            ((MaioDescriptor) null).superHashCode();
            return nameVersion;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final SdkAdapter createAdapter(AdContext adContext) {
        MaioPlacement maioPlacement = new MaioPlacement(decrypt(new int[]{}, 4 - (ViewConfiguration.getJumpTapTimeout() >> 16))
                .intern(), adContext);
        // Unlike the first three methods, this one and getVersion write counter from lastIndex.
        int next = lastIndex + 3;
        counter = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return maioPlacement;
            } catch (Throwable th) {
                throw th;
            }
        }
        return maioPlacement;
    }

    @Override
    public final String getVersion() {
        int next = lastIndex + 43;
        counter = next % 128;
        return ((next % 2 == 0 ? 0 : 1) != 0
                ? decrypt(new int[]{}, 4 - (android.os.Process.myTid() >> 22))
                : decrypt(new int[]{}, android.os.Process.myTid() * 55 + 5)).intern();
    }

    // Decrypts pairs of ints with a 16-round Feistel cipher and keeps the first chars of the result.
    private static String decrypt(int[] blocks, int length) {
        String str;
        // BlockCipher.index, left and right are shared static scratch, so without the lock two
        // concurrent decodes would overwrite each other's state.
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            // Each input int yields two 16-bit chars, so the output holds twice as many chars as
            // there are ints.
            char[] output = new char[blocks.length << 1];
            // Working on a clone lets the key order be reversed and restored for each block
            // without changing roundKeys. keys needs at least 18 entries, because the 16 rounds
            // read indices 0 to 15 and the final masks read 16 and 17.
            int[] keys = roundKeys.clone();
            BlockCipher.index = 0;
            while (BlockCipher.index < blocks.length) {
                block[0] = (char) (blocks[BlockCipher.index] >> 16);
                block[1] = (char) blocks[BlockCipher.index];
                block[2] = (char) (blocks[BlockCipher.index + 1] >> 16);
                block[3] = (char) blocks[BlockCipher.index + 1];
                BlockCipher.left = (block[0] << 16) + block[1];
                BlockCipher.right = (block[2] << 16) + block[3];
                // Reversing the keys runs the rounds with the schedule back to front. The second
                // reverse after the block restores the order for the next pair.
                BlockCipher.reverse(keys);
                for (int round = 0; round < 16; round++) {
                    BlockCipher.right = BlockCipher.substitute(BlockCipher.left ^= keys[round]) ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                // This swap undoes the last round's swap before the two halves are masked with
                // keys[16] and keys[17].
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
                // index advances by 2 per pair, so the pair at index 2 fills chars 4 to 7. blocks
                // must have an even length, or index + 1 runs past its end.
                output[BlockCipher.index << 1] = block[0];
                output[(BlockCipher.index << 1) + 1] = block[1];
                output[(BlockCipher.index << 1) + 2] = block[2];
                output[(BlockCipher.index << 1) + 3] = block[3];
                BlockCipher.index += 2;
            }
            // length keeps only the leading decoded chars and must not exceed twice the number of
            // ints.
            str = new String(output, 0, length);
        }
        return str;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
