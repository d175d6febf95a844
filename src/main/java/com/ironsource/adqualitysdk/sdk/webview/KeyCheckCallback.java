/*
 * Checks a key against the string given at construction through the ServiceLocator singleton, and
 * calls back into the core when that check returns false. The key comes from decryptString, which
 * reads and writes shared static index fields under StringDecoderState.lock. Static counters move
 * forward on each run of onComplete.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.text.TextUtils;

/**
 * Callback that looks up a decoded key against the expected value and, when the
 * lookup fails, calls back into the core.
 */
final class KeyCheckCallback implements Callback {


    private AdQualityCoreSetup owner;

    private String expected;

    KeyCheckCallback(AdQualityCoreSetup owner, String expected) {
        this.owner = owner;
        this.expected = expected;
    }

    /**
     * Runs the key check and advances the sequence counters.
     */
    @Override
    public final void onComplete() {
        // sequenceIndex starts at 0, so the first run sets sequenceOffset to 15, and the modulo
        // keeps it within 0 to 127.
        int next = sequenceIndex + 15;
        sequenceOffset = next % 128;
        ServiceLocator serviceLocator = ServiceLocator.getInstance();
        String trimmedKey = decryptString("", TextUtils.getTrimmedLength(""));
        String finalTrimmedKey = trimmedKey.intern();
        boolean isExpected = serviceLocator.contains(finalTrimmedKey, expected);
        // The ternary is true only when contains returns false, so the core call and the counter
        // step run only on a failed lookup.
        if ((!isExpected
                ? 48 : 22) != 22) {
            AdQualityCore.access$39500(owner.core);
            int step = sequenceOffset + 59;
            sequenceIndex = step % 128;
        }
        int after = sequenceIndex + 13;
        sequenceOffset = after % 128;
        if ((after % 2 == 0 ? 23 : 82) != 82) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private static int sequenceOffset = 1;
    private static int sequenceIndex;

    private static long cipherKey = 2320126147289100462L;
    static private String decryptString(final String source, final int length) {
        final char[] chars = source != null ? source.toCharArray() : null;
        // The lock is needed because writeIndex and readIndex are static fields shared by every
        // caller.
        synchronized (StringDecoderState.lock) {
            final char[] permuted = StringDecoderState.permuteChars(cipherKey, chars, length);
            // The first four permuted characters act as a repeating mask: each later character is
            // XORed with the mask character at index % 4 and with cipherKey times its distance
            // from index 4, cut to 16 bits, and the mask is left out of the result.
            for (StringDecoderState.writeIndex = 4; StringDecoderState.writeIndex < permuted.length; StringDecoderState.writeIndex++) {
                StringDecoderState.readIndex = StringDecoderState.writeIndex - 4;
                permuted[StringDecoderState.writeIndex] = (char) (permuted[StringDecoderState.writeIndex] ^ permuted[StringDecoderState.writeIndex % 4] ^ (cipherKey * StringDecoderState.readIndex));
            }
            return new String(permuted, 4, permuted.length - 4);
        }
    }

}
