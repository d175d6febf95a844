/*
 * Maps name strings to classes of the myTarget ads library and reads values from its objects, on
 * behalf of the SdkAdapter base class it extends. resolveClass turns a requested name into a Class
 * in two stages: the name's hashCode picks a candidate case, an equals check against a string
 * built by one of two private decoders confirms it, and a second switch maps the resulting index
 * to a class literal. getSdkVersion reads a static field of MyTargetVersion reflectively and falls
 * back to a resolver from getFilterInfo. createHandlerMap registers one handler that returns a
 * Reward's type. Several methods also rewrite two static counters that live in shared mutable
 * state with no lock around them.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.my.target.ads.BaseInterstitialAd;
import com.my.target.ads.InterstitialAd;
import com.my.target.ads.MyTargetView;
import com.my.target.ads.Reward;
import com.my.target.ads.RewardedAd;
import com.my.target.common.BaseAd;
import com.my.target.common.CustomParams;
import com.my.target.common.MyTargetActivity;
import com.my.target.common.MyTargetConfig;
import com.my.target.common.MyTargetManager;
import com.my.target.common.MyTargetVersion;
import com.my.target.common.models.AudioData;
import com.my.target.common.models.ImageData;
import com.my.target.common.models.VideoData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Final subclass of SdkAdapter; the constructor passes its name and AdContext straight to the
 * superclass and keeps nothing itself.
 */
public final class MyTargetReflector extends SdkAdapter {

    // Rolling counters; their parity selects between branches below.
    private static int rotatorA = 1;
    /**
     * keyChar, keyLong and keySeed are XORed into every output char of decryptString. The result
     * is cast back to char, so only their low 16 bits have any effect.
     */
    private static char keyChar = 0;
    private static long keyLong = 0L;
    /**
     * Paired with rotatorA: each update adds a constant to one counter and stores the sum mod 128
     * in the other. Starting from non-negative values, both stay in 0..127.
     */
    private static int rotatorB = 0;
    /**
     * Copied as the round-key table for decryptIntKeyed, which reads entries 0 through 17, so it
     * must hold at least 18 ints before that decoder runs.
     */
    private static int[] keyWords = new int[] {};
    private static int keySeed = -414865279;

    public MyTargetReflector(String name, AdContext context) {
        super(name, context);
    }

    /**
     * Package-level entry point called by the handler that createHandlerMap registers; it
     * delegates to getRewardType.
     */
    static String readRewardType(Reward reward) {
        int counter = rotatorB + 117;
        rotatorA = counter % 128;
        // The counter writes before and after this call do not change the returned type.
        String type = getRewardType(reward);
        int next = rotatorB + 111;
        rotatorA = next % 128;
        return type;
    }

    @Override
    public final String getSdkVersion() {
        int counter = rotatorB + 41;
        rotatorA = counter % 128;
        int oddFlag = 1;
        String version;
        try {
            // get(null) works only because the field is static. Its name comes from decryptString.
            // A missing field, an access failure or a ClassCastException from the String cast all
            // land in the catch below.
            version = (String) MyTargetVersion.class.getDeclaredField(
                    decryptString("", "\000\000\000\000", (char) Color.red(0),
                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1719682199, "").intern()).get(null);
        } catch (Exception e) {
            try {
                // The fallback asks the resolver from getFilterInfo for a name on MyTargetVersion,
                // using a second decoded string. If that also throws, the method returns null, so
                // callers must handle a null version.
                return getFilterInfo()
                        .resolveName(MyTargetVersion.class,
                                decryptIntKeyed(new int[]{}, 12 - TextUtils.getTrimmedLength("")).intern());
            } catch (Exception fallbackError) {
                return null;
            }
        }
        int next = rotatorB + 61;
        rotatorA = next % 128;
        if ((next % 2 == 0 ? 0 : oddFlag) != 0) {
            return version;
        }
        // always throws
        int length = ((Object[]) null).length;
        return version;
    }

    @Override
    final Class resolveClass(String name) {
        int counter = rotatorA + 5;
        rotatorB = counter % 128;
        int parity = counter % 2;
        // Index into the class table below; -1 means no match.
        int index = 6;
        int hash;
        if (parity != 0) {
            hash = name.hashCode();
            // always throws
            int trap = 90 / 0;
        } else {
            hash = name.hashCode();
        }
        // The hash only narrows the choice, because different strings can share a hashCode; each
        // case still needs equals to match. A name whose hash is listed but whose text differs
        // sets index to -1, and any unlisted hash reaches the default. Both then give null from
        // the second switch.
        switch (hash) {
            case -2103294848: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // The length argument comes from the sign of the zoom-controls timeout plus 8. The
                // platform returns a positive timeout, so the sign is 1 and the length is 9.
                if (name.equals(decryptIntKeyed(new int[]{},
                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 8).intern())) {
                    index = 9;
                } else {
                    index = -1;
                }
                break;
            }
            case -1850459313: {
                // PointF.length(0, 0) is 0, so the comparison below yields 0 and the decoder is
                // asked for 6 chars.
                float length = PointF.length(0.0F, 0.0F);
                if (name.equals(decryptIntKeyed(new int[]{},
                        (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 6).intern())) {
                    int next = rotatorA + 33;
                    rotatorB = next % 128;
                    index = next % 2 != 0 ? 29 : 13;
                } else {
                    index = -1;
                }
                break;
            }
            case -1766129765:
                // getDoubleTapTimeout is far below 65536, so shifting it right by 16 gives 0 and
                // the mask char is 51026.
                if (name.equals(decryptString("", "\000\000\000\000",
                        (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 51026),
                        1798683407 - (ViewConfiguration.getTouchSlop() >> 8),
                        "").intern())) {
                    index = 2;
                } else {
                    index = -1;
                }
                break;
            case -1282477456:
                if (name.equals(decryptIntKeyed(new int[]{}, 15 - TextUtils.indexOf("", "")).intern())) {
                    int next = rotatorA + 111;
                    rotatorB = next % 128;
                    index = 1;
                } else {
                    index = -1;
                }
                break;
            case -958537051:
                if (name.equals(decryptIntKeyed(new int[]{},
                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 9).intern())) {
                    int next = rotatorA + 23;
                    rotatorB = next % 128;
                    index = 7;
                } else {
                    index = -1;
                }
                break;
            case -609786639:
                // Each decryptString call in this switch takes a mask char and an integer offset
                // that are built from platform calls around a constant. decryptString XORs the
                // mask into the first seed char and adds the offset to carry slot 2.
                if (name.equals(decryptString("", "\000\000\000\000",
                        (char) View.getDefaultSize(0, 0),
                        ViewConfiguration.getFadingEdgeLength() >> 16,
                        "").intern())) {
                    index = 14;
                } else {
                    index = -1;
                }
                break;
            case -498709917:
                if (name.equals(decryptString("", "\000\000\000\000",
                        (char) ExpandableListView.getPackedPositionType(0L),
                        TextUtils.getOffsetBefore("", 0),
                        "").intern())) {
                    int next = rotatorA + 43;
                    rotatorB = next % 128;
                    index = 12;
                } else {
                    index = -1;
                }
                break;
            case -393802555:
                if (name.equals(decryptString("", "\000\000\000\000",
                        (char) (38994 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                        View.MeasureSpec.getMode(0),
                        "").intern())) {
                    index = 15;
                } else {
                    index = -1;
                }
                break;
            case 65555862:
                if (name.equals(decryptString("", "\000\000\000\000",
                        (char) Color.green(0),
                        ViewConfiguration.getPressedStateDuration() >> 16,
                        "").intern())) {
                    index = 19;
                } else {
                    index = -1;
                }
                break;
            case 320151695: {
                // mask and minVolume are computed before the decoder call so both go into
                // decryptString's mask and offset parameters. The offset is the sign of the
                // minimum volume.
                char mask = (char) (8444 - TextUtils.indexOf("", "", 0, 0));
                float minVolume = AudioTrack.getMinVolume();
                if (name.equals(decryptString("", "\000\000\000\000", mask,
                        minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                        "").intern())) {
                    int next = rotatorB + 71;
                    rotatorA = next % 128;
                    index = next % 2 == 0 ? 44 : 11;
                    int after = rotatorA + 23;
                    rotatorB = after % 128;
                } else {
                    index = -1;
                }
                break;
            }
            case 421929408:
                if (name.equals(decryptIntKeyed(new int[]{}, 18 - TextUtils.indexOf("", "", 0, 0)).intern())) {
                    index = 10;
                } else {
                    index = -1;
                }
                break;
            case 448638071:
                if (name.equals(decryptIntKeyed(new int[]{},
                        ExpandableListView.getPackedPositionType(0L) + 12).intern())) {
                    index = 16;
                } else {
                    index = -1;
                }
                break;
            case 487251537:
                if (!name.equals(decryptString("", "\000\000\000\000",
                        (char) (TextUtils.getOffsetBefore("", 0) + 38098),
                        ViewConfiguration.getScrollBarFadeDuration() >> 16,
                        "").intern())) {
                    index = -1;
                } else {
                    int next = rotatorA + 7;
                    rotatorB = next % 128;
                    index = next % 2 == 0 ? 5 : 3;
                }
                break;
            case 544598087:
                // The length here is the bits-per-pixel of format 0 plus 38.
                if (name.equals(decryptIntKeyed(new int[]{}, ImageFormat.getBitsPerPixel(0) + 38).intern())) {
                    index = 4;
                } else {
                    index = -1;
                }
                break;
            case 1125320581:
                if (name.equals(decryptIntKeyed(new int[]{}, 9 - View.MeasureSpec.getSize(0)).intern())) {
                    index = 8;
                } else {
                    index = -1;
                }
                break;
            case 1146816194: {
                char mask = (char) (TextUtils.indexOf("", '0', 0) + 1);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (name.equals(decryptString("", "\000\000\000\000", mask,
                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1,
                        "").intern())) {
                    index = 17;
                } else {
                    index = -1;
                }
                break;
            }
            case 1413638316:
                if (name.equals(decryptString("", "\000\000\000\000",
                        (char) (View.resolveSize(0, 0) + 4295),
                        android.os.Process.myTid() >> 22,
                        "").intern())) {
                    index = 3;
                } else {
                    index = -1;
                }
                break;
            case 1955824356:
                if (name.equals(decryptString("", "\000\000\000\000",
                        (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 40477),
                        ViewConfiguration.getKeyRepeatDelay() >> 16,
                        "").intern())) {
                    index = 18;
                } else {
                    index = -1;
                }
                break;
            case 1982630644:
                if (name.equals(decryptString("", "\000\000\000\000",
                        (char) (1796 - TextUtils.indexOf("", "")),
                        ViewConfiguration.getScrollBarSize() >> 8,
                        "").intern())) {
                    int next = rotatorB + 31;
                    rotatorA = next % 128;
                    if (next % 2 == 0) {
                        index = 55;
                    }
                } else {
                    index = -1;
                }
                break;
            case 2040577055:
                if (name.equals(decryptIntKeyed(new int[]{},
                        14 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                    index = 0;
                } else {
                    index = -1;
                }
                break;
            default:
                index = -1;
                break;
        }
        // Second stage: translates the index chosen above into a class literal. Indexes 3 and 4
        // both give MyTargetActivity, and any index without a case, including -1, gives null.
        switch (index) {
            case 0:
                return MyTargetConfig.class;
            case 1:
                return MyTargetManager.class;
            case 2:
                return MyTargetVersion.class;
            case 3:
            case 4:
                return MyTargetActivity.class;
            case 5:
                return MyTargetActivity.ActivityEngine.class;
            case 6:
                return BaseAd.class;
            case 7:
                return VideoData.class;
            case 8:
                return ImageData.class;
            case 9:
                return AudioData.class;
            case 10:
                return BaseInterstitialAd.class;
            case 11:
                return InterstitialAd.class;
            case 12:
                return InterstitialAd.InterstitialAdListener.class;
            case 13:
                return Reward.class;
            case 14:
                return RewardedAd.class;
            case 15:
                return RewardedAd.RewardedAdListener.class;
            case 16:
                return CustomParams.class;
            case 17:
                return MyTargetView.class;
            case 18:
                return MyTargetView.AdSize.class;
            case 19:
                return MyTargetView.MyTargetViewListener.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, SdkAdapter.Handler2> createHandlerMap() {
        // A new map is built on every call, so callers do not share handler instances. The single
        // key is a decoded name.
        Map<String, SdkAdapter.Handler2> map = new HashMap<>();
        map.put(decryptIntKeyed(new int[]{},
                TextUtils.getOffsetAfter("", 0) + 13).intern(),
                new SdkAdapter.Handler2() {
                    @Override
                    public final Object handle(List<Object> list, Callback callback) {
                        // The callback is ignored and the first list element is cast to Reward. An
                        // empty list throws IndexOutOfBoundsException, and an element of another
                        // type throws ClassCastException.
                        return MyTargetReflector.readRewardType((Reward) list.get(0));
                    }
                });
        // The counter write happens after the map is filled and does not affect what is returned.
        int counter = rotatorA + 95;
        rotatorB = counter % 128;
        return map;
    }

    private static String getRewardType(Reward reward) {
        int counter = rotatorB + 35;
        rotatorA = counter % 128;
        // Reads Reward's public type field directly rather than through a getter; a null reward
        // throws NullPointerException here.
        String type = reward.type;
        int next = rotatorB + 31;
        rotatorA = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            return type;
        }
        // always throws
        int trap = 22 / 0;
        return type;
    }

    /**
     * Produces one char per char of data. The seed chars form a four-slot state ring and the carry
     * chars a parallel four-slot carry ring. Each step is a multiply-with-carry update with
     * multiplier 32718 and modulus 65535. The new state value is XORed with the data char and the
     * three key fields.
     */
    private static String decryptString(String seed, String carry, char mask,
                                        int offset, String data) {
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] carryChars = carry != null ? carry.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        String result;
        // The loop index and the scratch value live in the static fields Shared.counter and
        // Shared.current. The lock keeps two concurrent calls from advancing the same index.
        synchronized (Shared.lock) {
            char[] state = seedChars.clone();
            char[] carries = carryChars.clone();
            state[0] = (char) (mask ^ state[0]);
            carries[2] += (char) offset;
            int length = dataChars.length;
            char[] output = new char[length];
            Shared.counter = 0;
            while (Shared.counter < length) {
                // For step 0, sourceSlot is 2 and targetSlot is 3. For step 1, they are 3 and 0.
                // The slots rotate through the ring so that each step reads the carry left in the
                // previous step's slot.
                int sourceSlot = (Shared.counter + 2) % 4;
                int targetSlot = (Shared.counter + 3) % 4;
                // The new state value is computed from the slot at counter % 4, while the new
                // carry below uses the old value in targetSlot. Both are read before targetSlot is
                // overwritten on the next line.
                Shared.current = (char) ((state[Shared.counter % 4] * 32718 + carries[sourceSlot]) % 65535);
                carries[targetSlot] = (char) ((state[targetSlot] * 32718 + carries[sourceSlot]) / 65535);
                state[targetSlot] = Shared.current;
                int position = Shared.counter;
                char encrypted = dataChars[Shared.counter];
                // The XOR is widened to long by keyLong, and the cast keeps the low 16 bits as the
                // output char.
                output[position] = (char) (state[targetSlot] ^ encrypted ^ keyLong ^ keySeed ^ keyChar);
                Shared.counter++;
            }
            result = new String(output);
        }
        return result;
    }

    /**
     * Treats each pair of ints in data as one 64-bit block, split into 32-bit left and right
     * halves. It runs 16 rounds of XOR with a round key, BlockCipher.substitute and a swap, then
     * writes the block back as four chars. Only the first length chars of the output are returned.
     */
    private static String decryptIntKeyed(int[] data, int length) {
        String result;
        // BlockCipher.index, left and right are static fields, so this lock serializes decoders
        // that share them.
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            // Each int yields two chars; for example, 4 ints give 8 output chars.
            char[] output = new char[data.length << 1];
            // A copy is used because BlockCipher.reverse is applied to these round keys. This
            // leaves keyWords itself untouched.
            int[] roundKeys = keyWords.clone();
            BlockCipher.index = 0;
            while (BlockCipher.index < data.length) {
                block[0] = (char) (data[BlockCipher.index] >> 16);
                block[1] = (char) data[BlockCipher.index];
                block[2] = (char) (data[BlockCipher.index + 1] >> 16);
                block[3] = (char) data[BlockCipher.index + 1];
                // Rebuilds each 32-bit half from its two 16-bit chars, high char first.
                BlockCipher.left = (block[0] << 16) + block[1];
                BlockCipher.right = (block[2] << 16) + block[3];
                // reverse runs on the key table before the rounds and again after the block, so
                // every block starts from the same key order.
                BlockCipher.reverse(roundKeys);
                for (int round = 0; round < 16; round++) {
                    // Each round XORs the round key into left in place, passes it through
                    // substitute, and folds the result into right before the halves swap.
                    BlockCipher.right = BlockCipher.substitute(BlockCipher.left ^= roundKeys[round]) ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                // Undoes the swap made at the end of round 16, then whitens the two halves with
                // round keys 16 and 17.
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                BlockCipher.right = swap ^ roundKeys[16];
                BlockCipher.left ^= roundKeys[17];
                block[0] = (char) (BlockCipher.left >>> 16);
                block[1] = (char) BlockCipher.left;
                block[2] = (char) (BlockCipher.right >>> 16);
                block[3] = (char) BlockCipher.right;
                BlockCipher.reverse(roundKeys);
                // Block at index i fills output slots 2i to 2i+3; for example, index 2 fills 4
                // through 7. The loop then steps index by 2 to reach the next pair of ints.
                output[BlockCipher.index << 1] = block[0];
                output[(BlockCipher.index << 1) + 1] = block[1];
                output[(BlockCipher.index << 1) + 2] = block[2];
                output[(BlockCipher.index << 1) + 3] = block[3];
                BlockCipher.index += 2;
            }
            // length trims the output to the wanted number of chars. A length larger than the
            // output array throws StringIndexOutOfBoundsException.
            result = new String(output, 0, length);
        }
        return result;
    }
}
