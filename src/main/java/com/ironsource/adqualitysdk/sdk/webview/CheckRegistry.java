/*
 * Builds, once at class load, an unmodifiable ordered map from decoded names to lists of
 * AdapterInfo checks, and answers which of those checks pass at run time. The static block sets
 * the decoder keys first, then decodes each name with one of two decoders and stores it with a
 * check list or null. getNames lists every name, isKnown reports whether any check for a name
 * passes, and getChecks returns the passing checks in registration order. A check passes when its
 * adapter class can be resolved, by a route chosen by Prode.isEnabled().
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CheckRegistry {

    /**
     * Decoder keys. They have no initializers and stay zero until initKeys runs, so they hold
     * their real values only after the first step of the static block.
     */
    private static char keyC;
    private static char keyB;
    private static char keyD;
    private static long keyLong;
    /**
     * Assigned once, at the end of the static block.
     */
    private static Map<String, List<? extends AdapterInfo>> checksByName;
    private static char keyA;

    static {
        // Must come before any decode call, because both decoders read the key fields.
        initKeys();
        // LinkedHashMap keeps insertion order, which getNames exposes. If two decoded names are
        // equal, the later put replaces the earlier list, but the entry keeps its first position.
        Map<String, List<? extends AdapterInfo>> map = new LinkedHashMap<>();
        // The second argument is computed from platform calls at run time. For decryptB it is the
        // length of the returned name; for decryptA it is passed on to
        // StringDecoderState.permuteChars. intern() makes equal names share one String instance.
        map.put(decryptA("", (ViewConfiguration.getJumpTapTimeout() >> 16) + 1).intern(), asList(new AdColonyAdapter()));
        // A null list registers the name with no checks: getNames still lists it, but isKnown
        // returns false for it.
        map.put(decryptA("", 49 - AndroidCharacter.getMirror('0')).intern(), null);

        map.put(decryptB("", TextUtils.indexOf("", "", 0, 0) + 5).intern(), asList(new BannerAdapter()));
        // Color.green(0) takes bits 8 to 15 of 0, which is 0, so the name length here is 7 - 0 = 7
        // characters.
        map.put(decryptB("", 7 - Color.green(0)).intern(), null);

        map.put(decryptB("", KeyEvent.keyCodeFromString("") + 9).intern(), asList(new InterstitialAdapter()));
        map.put(decryptB("", TextUtils.getOffsetAfter("", 0) + 8).intern(), asList(new RewardedAdapter.Info()));

        map.put(decryptA("", Color.green(0) + 1).intern(), null);
        map.put(decryptB("", 7 - ExpandableListView.getPackedPositionChild(0L)).intern(), null);

        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        map.put(decryptB("", (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 8).intern(), asList(new TTAdAdapter()));
        map.put(decryptA("", (ViewConfiguration.getEdgeSlop() >> 16) + 1).intern(), asList(new NativeAdapter()));

        map.put(decryptB("", TextUtils.getOffsetAfter("", 0) + 10).intern(), null);
        map.put(decryptB("", 12 - View.MeasureSpec.getSize(0)).intern(), null);
        map.put(decryptA("", 1 - Color.red(0)).intern(), null);
        long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
        map.put(decryptA("", globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1).intern(), asList(new FacebookAdapter()));

        map.put(decryptB("", TextUtils.indexOf("", "") + 7).intern(), asList(new VideoAdapter()));
        map.put(decryptB("", 6 - View.resolveSizeAndState(0, 0, 0)).intern(), asList(new WebViewAdapter()));

        map.put(decryptA("", Color.alpha(0) + 1).intern(), asList(new FlurryAdapter()));

        float length = PointF.length(0.0F, 0.0F);
        map.put(decryptA("", 1 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern(), asList(new MraidAdapter()));
        map.put(decryptA("", KeyEvent.normalizeMetaState(0) + 1).intern(), null);

        map.put(decryptA("", 1 - Drawable.resolveOpacity(0, 0)).intern(), null);

        // When a name has several checks, isKnown is true if any one of them resolves, and
        // getChecks returns the ones that do, in this order.
        map.put(decryptA("", -android.os.Process.getGidForName("")).intern(), asList(new MediationAdapter.MetaData(), new MediationAdapter.Bridge()));
        map.put(decryptA("", KeyEvent.normalizeMetaState(0) + 1).intern(), asList(new VastAdapter()));

        map.put(decryptB("", 11 - TextUtils.getOffsetBefore("", 0)).intern(), asList(new PlayerAdapter.Info()));
        map.put(decryptA("", 1 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), asList(new HostSdkAdapter()));

        map.put(decryptB("", 4 - View.resolveSize(0, 0)).intern(), null);
        map.put(decryptA("", 1 - Color.red(0)).intern(), null);

        map.put(decryptA("", (ViewConfiguration.getEdgeSlop() >> 16) + 1).intern(), null);
        map.put(decryptA("", ExpandableListView.getPackedPositionType(0L) + 1).intern(), asList(new MaioAdapter()));

        map.put(decryptA("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 1).intern(), null);
        map.put(decryptB("", 9 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(), null);
        float complexToFloat = TypedValue.complexToFloat(0);
        map.put(decryptB("", (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 10).intern(), null);
        // The (byte) cast keeps only the low eight bits of the mask before the subtraction.
        map.put(decryptB("", 8 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), asList(new BiddingAdapter.Legacy(), new BiddingAdapter.Current()));

        map.put(decryptA("", 1 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern(), null);
        map.put(decryptA("", View.resolveSizeAndState(0, 0, 0) + 1).intern(), null);

        map.put(decryptA("", (KeyEvent.getMaxKeyCode() >> 16) + 1).intern(), null);
        map.put(decryptB("", 7 - MotionEvent.axisFromString("")).intern(), null);

        map.put(decryptA("", (ViewConfiguration.getScrollBarSize() >> 8) + 1).intern(), asList(new OfferwallAdapter()));
        map.put(decryptA("", 1 - TextUtils.indexOf("", "", 0)).intern(), asList(new AppOpenAdapter()));

        map.put(decryptB("", Color.argb(0, 0, 0, 0) + 7).intern(), null);
        map.put(decryptA("", 1 - KeyEvent.normalizeMetaState(0)).intern(), asList(new SplashAdapter()));

        float length1 = PointF.length(0.0F, 0.0F);
        map.put(decryptB("", (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1) + 5).intern(), null);
        map.put(decryptB("", TextUtils.indexOf("", "", 0, 0) + 9).intern(), null);

        map.put(decryptB("", 9 - Color.blue(0)).intern(), asList(new FeedAdapter()));
        map.put(decryptB("", 6 - TextUtils.indexOf("", "", 0, 0)).intern(), null);

        map.put(decryptA("", 1 - KeyEvent.keyCodeFromString("")).intern(), null);
        float maxVolume = AudioTrack.getMaxVolume();
        map.put(decryptB("", 7 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern(), asList(new PlayableAdapter()));
        map.put(decryptA("", AndroidCharacter.getMirror('0') - 47).intern(), asList(new HtmlAdapter()));

        map.put(decryptA("", -android.os.Process.getGidForName("")).intern(), null);
        map.put(decryptB("", 6 - View.MeasureSpec.getSize(0)).intern(), asList(new TapjoyProvider()));

        map.put(decryptA("", TextUtils.getCapsMode("", 0, 0) + 1).intern(), null);
        map.put(decryptA("", (ViewConfiguration.getTouchSlop() >> 8) + 1).intern(), asList(new GdtSdkInfo()));

        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        map.put(decryptB("", 7 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern(),
                asList(new UnifiedAdapter.Native(), new UnifiedAdapter.Banner(), new UnifiedAdapter.Interstitial(), new UnifiedAdapter.Rewarded()));
        map.put(decryptA("", KeyEvent.normalizeMetaState(0) + 1).intern(), asList(new VerizonProvider()));

        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        map.put(decryptB("", 6 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern(),
                asList(new ExchangeAdapter.Banner(), new ExchangeAdapter.Native(), new ExchangeAdapter.Video()));

        long globalActionKeyTimeout2 = ViewConfiguration.getGlobalActionKeyTimeout();
        map.put(decryptB("", (globalActionKeyTimeout2 < 0L ? -1 : globalActionKeyTimeout2 == 0L ? 0 : 1) + 4).intern(), null);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        map.put(decryptB("", 6 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern(), null);

        map.put(decryptB("", 8 - TextUtils.getTrimmedLength("")).intern(), null);
        float complexToFloat1 = TypedValue.complexToFloat(0);
        map.put(decryptA("", 1 - (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1)).intern(), null);

        map.put(decryptB("", 7 - Drawable.resolveOpacity(0, 0)).intern(), null);

        // The wrapper makes the map read-only for every caller. The lists inside are the
        // fixed-size lists built by asList.
        checksByName = Collections.unmodifiableMap(map);
    }

    /**
     * Arrays.asList returns a fixed-size list backed by the varargs array, so a single argument
     * gives a one-element list.
     */
    private static List<? extends AdapterInfo> asList(final AdapterInfo... list) {
        return Arrays.asList(list);
    }

    /**
     * Returns a new ArrayList, so callers can change it without touching the registry. It is in
     * insertion order and includes names mapped to null.
     */
    static List<String> getNames() {
        return new ArrayList<>(checksByName.keySet());
    }

    /**
     * Unregistered names and names mapped to null both give false, because Map.get returns null
     * for each. Otherwise the result is true as soon as one check passes.
     */
    static boolean isKnown(String item) {
        final List<? extends AdapterInfo> checks = checksByName.get(item);
        return checks != null && anyPasses(checks);
    }

    // Returns the registered checks for the name that pass; fails if the name is not registered.
    static List<AdapterInfo> getChecks(String item) {
        final List<AdapterInfo> checks = new ArrayList<>();
        // The size is read once, while the map is looked up again on each pass. A name mapped to
        // null fails the same way as an unregistered one.
        for (int i = 0, length = checksByName.get(item).size(); i < length; i++) {
            AdapterInfo info = checksByName.get(item).get(i);
            if (!check(info)) continue;
            checks.add(info);
        }
        return checks;
    }

    /**
     * Returns true at the first check that passes, so later checks are not evaluated. An empty
     * list gives false.
     */
    private static boolean anyPasses(List<? extends AdapterInfo> infos) {
        for (int i = 0, size = infos.size(); i < size; i++) {
            if (!check(infos.get(i))) continue;
            return true;
        }
        return false;
    }

    // Passes when the adapter can be resolved; any failure counts as not present.
    public static boolean check(AdapterInfo adapterParameters) {
        // Catching Throwable also covers errors raised while loading a class, such as linkage or
        // initializer errors, and not only ClassNotFoundException.
        try {
            // When Prode.isEnabled() is true, the adapter resolves its own class and the display
            // name is not used. Otherwise the display name is loaded as a fully qualified class
            // name.
            if (Prode.isEnabled()) {
                adapterParameters.getAdapterClass();
                return true;
            }
            Class.forName(adapterParameters.getDisplayName());
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }

    // Decodes an obfuscated string: the first four chars seed the XOR of the rest.
    private static String decryptA(final String encryptedStringObject, int emptyStringHash) {
        final char[] decodedChars;
        // The lock guards the shared static indices of StringDecoderState, which the loop uses as
        // its counters. Concurrent calls without it would overwrite each other's positions.
        synchronized (StringDecoderState.lock) {
            // The first four chars of the permuted array act as seeds. The loop starts at index 4,
            // so the seeds are never changed, and they are left out of the result.
            int mask = 4;

            if (encryptedStringObject != null)
                decodedChars = StringDecoderState.permuteChars(keyLong, encryptedStringObject.toCharArray(), emptyStringHash);
            else decodedChars = StringDecoderState.permuteChars(keyLong, null, emptyStringHash);

            StringDecoderState.writeIndex = mask;

            while (StringDecoderState.writeIndex < decodedChars.length) {
                StringDecoderState.readIndex = StringDecoderState.writeIndex - mask;
                // The right side is a long, and the cast keeps only its low 16 bits. For index 6,
                // readIndex is 2, so the char is XORed with the seed at 6 % 4 = 2 and with the low
                // bits of 2 * keyLong.
                decodedChars[StringDecoderState.writeIndex] = (char) (decodedChars[StringDecoderState.writeIndex] ^ decodedChars[StringDecoderState.writeIndex % mask] ^ (StringDecoderState.readIndex * keyLong));
                StringDecoderState.writeIndex++;
            }

            // Returns everything after the four seeds, so the name is four chars shorter than the
            // permuted array.
            return new String(decodedChars, mask, decodedChars.length - mask);
        }
    }

    // Decodes an obfuscated string with a 16-round block cipher over pairs of chars.
    private static String decryptB(final String encryptedStringObject, final int length) {
        final char[] encryptedChars;
        // Serializes calls, because BlockDecoderState.index is static and shared by every call.
        synchronized (BlockDecoderState.lock) {
            if (encryptedStringObject != null) {
                encryptedChars = encryptedStringObject.toCharArray();
            } else {
                encryptedChars = null;
            }

            char[] decodedChars = new char[encryptedChars.length];
            BlockDecoderState.index = 0;

            int block = 2;
            int rounds = 16;
            char[] data = new char[2];
            int sum;
            // Reads two chars per step, and index + 1 is read without a bounds check, so the input
            // length must be even.
            while (BlockDecoderState.index < encryptedChars.length) {
                data[0] = encryptedChars[BlockDecoderState.index];
                data[1] = encryptedChars[1 + BlockDecoderState.index];
                // Each pair starts from the same sum, which drops by a fixed step every round, so
                // all pairs go through the same 16 per-round values.
                sum = 58224;
                for (int i = 0; i < rounds; i++) {
                    // Each round updates data[1] first and then data[0], mixing in shifts of the
                    // other half and two of the four keys. The order matters because each update
                    // reads the half that was just changed.
                    data[1] -= (data[0] + sum) ^ ((data[0] << 4) + keyA) ^ ((data[0] >>> 5) + keyC);
                    data[0] -= (data[1] + sum) ^ ((data[1] << 4) + keyB) ^ ((data[1] >>> 5) + keyD);
                    sum -= 40503;
                }
                decodedChars[BlockDecoderState.index] = data[0];
                decodedChars[1 + BlockDecoderState.index] = data[1];
                BlockDecoderState.index += block;
            }

            // Only the first length chars are kept, so an odd-length name can come out of the
            // even-length block array. length must not exceed the decoded array.
            return new String(decodedChars, 0, length);
        }
    }

    /**
     * Called from the static block before any decoding. Calling it again sets the same constant
     * values.
     */
    static void initKeys() {
        keyLong = 3718952786254749189L;
        keyA = (char) 59092;
        keyD = (char) 43207;
        keyC = (char) 44647;
        keyB = (char) 10716;
    }
}
