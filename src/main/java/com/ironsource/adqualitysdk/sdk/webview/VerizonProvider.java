/*
 * Gives AdapterInfo for a second SDK, building a PlaybackAdapter from an AdContext instead of a
 * ClickAdapter. Each string comes from decode, which moves every input char by a subtractor minus
 * the static shift, rotates the result left, and can then reverse it. The length and rotation
 * arguments combine fixed numbers with Android calls on fixed arguments, and the indexA/indexB
 * counters are static and shared by all instances.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import com.verizon.ads.VASAds;

public final class VerizonProvider implements AdapterInfo {

    @Override
    public final String getDisplayName() {
        indexA = (indexB + 117) % 128;
        // The parity of indexA selects between two argument sets for decode.
        if (indexA % 2 != 0) {
            return decode((ViewConfiguration.getWindowTouchSlop() >> 8) + 217, true, 22 - TextUtils.getOffsetBefore("", 0), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 6, "").intern();
        }
        return decode(6212 >>> ViewConfiguration.getWindowTouchSlop() / 123, false, 75 / TextUtils.getOffsetBefore("", 0), 78 % (ViewConfiguration.getMaximumFlingVelocity() << 16), "").intern();
    }

    @Override
    public final Class getAdapterClass() {
        indexB = (indexA + 57) % 128;
        indexB = (indexA + 25) % 128;
        // Returned as a class literal, so running this method needs that SDK's class to be
        // loadable at runtime.
        return VASAds.class;
    }

    @Override
    public final ProviderDetails.NameVersion getCredentials() {
        // Two decode calls build the name and version of the pair; Color.red(0) is 0, so the first
        // rotation distance is 5.
        ProviderDetails.NameVersion credentials = new ProviderDetails.NameVersion(decode(TextUtils.getOffsetAfter("", 0) + 230, false, 18 - TextUtils.indexOf("", ""), 5 - Color.red(0), "").intern(), decode(TextUtils.indexOf("", '0') + 172, false, 3 - Gravity.getAbsoluteGravity(0, 0), 3 - View.resolveSize(0, 0), "").intern());
        indexB = (indexA + 85) % 128;
        return credentials;
    }

    @Override
    public final SdkAdapter createAdapter(AdContext adContext) {
        // Process.getThreadPriority(0) reads the calling thread's priority, which lies in -20 to
        // 19, so adding 20 and shifting right by 6 gives 0 and the decode length is 7.
        PlaybackAdapter adapter = new PlaybackAdapter(decode(235 - (ViewConfiguration.getKeyRepeatDelay() >> 16), true, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 7, TextUtils.indexOf("", "", 0) + 6, "").intern(), adContext);
        indexB = (indexA + 5) % 128;
        return adapter;
    }

    @Override
    public final String getVersion() {
        indexA = (indexB + 41) % 128;
        float minVolume = AudioTrack.getMinVolume();
        // AudioTrack.getMinVolume() returns 0.0, so the subtractor stays 235, and
        // makeMeasureSpec(0, 0) is 0, so the rotation is 6.
        String intern = decode(235 - (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)), true, 7 - (ViewConfiguration.getScrollDefaultDelay() >> 16), 6 - View.MeasureSpec.makeMeasureSpec(0, 0), "").intern();
        indexA = (indexB + 59) % 128;
        if (indexA % 2 != 0) {
            return intern;
        }
        // Even rounds deliberately fail with an ArithmeticException
        int trap = 13 / 0;
        return intern;
    }

    private static int indexA = 1;
    private static int indexB;
    private static int shift = 124;

    // Decodes an obfuscated string constant: shift each char, rotate, then optionally reverse
    private static String decode(int subtractor, boolean reverse, int length, int rotateDist, String str) {
        char[] input;
        if (str != null) {
            input = str.toCharArray();
        } else {
            input = null;
        }
        char[] chars = input;
        synchronized (DecodeState.lock) {
            // The output length comes from the length argument, not from the input, so the input
            // must hold at least that many chars.
            char[] output = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                DecodeState.scratchChar = chars[DecodeState.index];
                // Each char moves by subtractor minus shift, wrapping in the 16-bit char range;
                // with subtractor 235 and shift 124 every char rises by 111.
                output[DecodeState.index] = (char) (DecodeState.scratchChar + subtractor);
                output[DecodeState.index] = (char) (output[DecodeState.index] - shift);
                DecodeState.index++;
            }
            // A rotation of k moves the first k chars to the end: with length 6 and k = 2, abcdef
            // becomes cdefab. k must lie between 1 and length, or the array copies fail.
            if (rotateDist > 0) {
                DecodeState.scratchInt = rotateDist;
                char[] rotated = new char[length];
                System.arraycopy(output, 0, rotated, 0, length);
                System.arraycopy(rotated, 0, output, length - DecodeState.scratchInt, DecodeState.scratchInt);
                System.arraycopy(rotated, DecodeState.scratchInt, output, 0, length - DecodeState.scratchInt);
            }
            // Reversal comes after rotation, so in the same example the final text is bafedc.
            if (reverse) {
                char[] swapped = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    swapped[DecodeState.index] = output[(length - DecodeState.index) - 1];
                    DecodeState.index++;
                }
                output = swapped;
            }
            return new String(output);
        }
    }
}
