/*
 * Describes the HyBid adapter: a display name, the HyBid class, name and version credentials, a
 * version string, and a factory that builds a HyBidAdapter from a decoded string and the given
 * AdContext. Each string comes from decode. decode steps a four-word keystream that starts from a
 * key character and a key offset, both computed by the string accessors from Android library
 * calls. It then XORs that keystream with the data and three static key fields. Every accessor
 * rewrites the two static counters from each other, so branch choices in later accessors depend on
 * earlier calls.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import net.pubnative.lite.sdk.HyBid;

/**
 * Implementation of [AdapterInfo] for Pubnative HyBid SDK.
 */
public final class HyBidSdkInfo implements AdapterInfo {
    /**
     * xorChar, xorKey and xorSeed are all XORed into every decoded character, so changing any one
     * of them changes all output.
     */
    private static char xorChar = '\u17e5';

    private static long xorKey;

    private static int checkCounter;

    private static int xorSeed;

    /**
     * Starts at 1. Later values come from (checkCounter + k) % 128, so they stay in 0..127, and
     * only their parity is tested.
     */
    private static int stepCounter = 1;

    @Override
    public final String getDisplayName() {
        String myRetValStr = null;

        checkCounter = (stepCounter + 113) % 128;

        char keyChar;
        int keyOffset;
        // The parity of the counter just set decides how keyChar and keyOffset are formed.
        if (checkCounter % 2 == 0) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // The three-way comparison maps the fraction to -1, 0 or 1. complexToFraction of data
            // 0 is 0, so this branch gives keyChar 22314.
            keyChar = (char) (22314 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
            // getMaximumFlingVelocity is far below 65536, so shifting it right by 16 gives 0.
            keyOffset = ViewConfiguration.getMaximumFlingVelocity() >> 16;
        } else {
            float complexToFraction = TypedValue.complexToFraction(1, 2.0F, 1.0F);
            keyChar = (char) (32108 % (complexToFraction > 2.0F ? 1 : complexToFraction == 2.0F ? 0 : -1));
            // Java uses only the low five bits of an int shift count, so >>> 71 shifts by 7. This
            // branch therefore differs from the shift by 16 in the other branch.
            keyOffset = ViewConfiguration.getMaximumFlingVelocity() >>> 71;
        }
        myRetValStr =
                decode(
                        "",
                        "\0\0\0\0",
                        keyChar,
                        keyOffset,
                        "").intern();
        ;
        checkCounter = (stepCounter + 23) % 128;

        return myRetValStr;
    }


    @Override
    public final Class getAdapterClass() {
        Class myRetValClass = null;

        checkCounter = (stepCounter + 81) % 128;
        if (checkCounter % 2 != 0) {
            myRetValClass = HyBid.class;
            int i = 78 / 0;
        } else {
            myRetValClass = HyBid.class;
        }
        checkCounter = (stepCounter + 87) % 128;

        if (checkCounter % 2 == 0) {
            return myRetValClass;
        }
        java.lang.Object myObject = null;
        int i = myObject.hashCode();
        return myRetValClass;
    }


    @Override
    public final ProviderDetails.NameVersion getCredentials() {
        ProviderDetails.NameVersion myRetValNameVersion = null;

        // For the name, keyChar is getScrollDefaultDelay() >> 16, which is 0, and keyOffset is
        // Color.argb(0, 0, 0, 0), also 0. For the version, keyChar is 570 and keyOffset is
        // -320910302, because MeasureSpec.getMode(0) is 0.
        myRetValNameVersion =
                new ProviderDetails.NameVersion(
                        decode(
                                "",
                                "\0\0\0\0",

                                (char) ((
                                        ViewConfiguration.getScrollDefaultDelay()
                                                >>
                                                0x10)),

                                (Color.argb(0, 0, 0, 0)),
                                "").intern(),

                        decode(
                                "",
                                "\0\0\0\0",

                                (char) ((
                                        ViewConfiguration.getMinimumFlingVelocity()
                                                >>
                                                0x10) + 570),

                                (-320910302 - View.MeasureSpec.getMode(0)),
                                "").intern());
        ;
        checkCounter = (stepCounter + 53) % 128;

        if (checkCounter % 2 != 0) {
            int i = 69 / 0;
        }

        return myRetValNameVersion;
    }


    @Override
    public final SdkAdapter createAdapter(AdContext adContext) {
        SdkAdapter myRetValSdkAdapter = null;

        // keyOffset subtracts the process id shifted right by 22, so it stays 733689374 for any id
        // below 4194304. getMaxKeyCode() >> 16 gives keyChar 0.
        myRetValSdkAdapter =
                new HyBidAdapter(
                        decode(
                                "",
                                "\0\0\0\0",

                                ((char) ((
                                        KeyEvent.getMaxKeyCode()
                                                >>
                                                0x10))),

                                ((733689374 - (android.os.Process.myPid() >> 0x16))),
                                "").intern(),
                        adContext);
        ;
        stepCounter = (checkCounter + 45) % 128;

        if (stepCounter % 2 == 0) {
            int length = ((Object[]) null).length;
        }

        return myRetValSdkAdapter;
    }


    @Override
    public final String getVersion() {
        String myRetValStr = null;

        stepCounter = (checkCounter + 39) % 128;

        // Both branches pass keyChar 0 and keyOffset 733689374. MeasureSpec.getMode of 0 or 1 is
        // 0, and getPackedPositionType(0L) is 0, so only the expressions differ.
        if (stepCounter % 2 == 0) {
            myRetValStr =
                    decode(
                            "",
                            "\0\0\0\0",

                            (char) View.MeasureSpec.getMode(1),

                            733689374 >>> (ExpandableListView.getPackedPositionType(0L)),
                            "").intern();
        } else {
            myRetValStr =
                    decode(
                            "",
                            "\0\0\0\0",

                            (char) (View.MeasureSpec.getMode(0)),

                            (733689374 - (ExpandableListView.getPackedPositionType(0L))),
                            "").intern();
        }
        ;
        checkCounter = (stepCounter + 11) % 128;

        return myRetValStr;
    }

    /**
     * Decodes the input with a keystream generated from a four-word state.
     */
    private static String decode(
            String seed,
            String state,
            char keyChar,
            int keyOffset,
            String data) {
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        String result;
        // StreamDecodeState.index and value are static and shared by all calls. The loop holds the
        // lock so that concurrent decodes do not interleave.
        synchronized (StreamDecodeState.lock) {
            // Working copies are cloned because the loop overwrites key and carry words in place.
            char[] keyWords = seedChars.clone();
            char[] carryWords = stateChars.clone();
            // The key character is folded into key word 0. The key offset, cut to a char, is added
            // to carry word 2, which is the carry that the first step reads.
            keyWords[0] = (char) (keyChar ^ keyWords[0]);
            carryWords[2] += (char) keyOffset;
            int length = dataChars.length;
            char[] decoded = new char[length];
            StreamDecodeState.index = 0;
            while (StreamDecodeState.index < length) {
                // Step i reads key word i%4 and carry word (i+2)%4, and writes word (i+3)%4. For i
                // = 0 that is key 0, carry 2 and target 3.
                int carryIndex = (StreamDecodeState.index + 2) % 4;
                int targetIndex = (StreamDecodeState.index + 3) % 4;
                // A char times 32718 plus a char is at most 2144239665, which is under
                // Integer.MAX_VALUE, so the int math cannot overflow. The remainder keeps the new
                // word in 0..65534.
                StreamDecodeState.value = (char) ((keyWords[StreamDecodeState.index % 4] * 32718 + carryWords[carryIndex]) % 65535);
                // The new carry uses the old target key word, so it must be computed before the
                // next line overwrites that word.
                carryWords[targetIndex] = (char) ((keyWords[targetIndex] * 32718 + carryWords[carryIndex]) / 65535);
                keyWords[targetIndex] = StreamDecodeState.value;
                // Each output character is the new key word XOR the input character XOR the three
                // static key fields.
                decoded[StreamDecodeState.index] = (char) (keyWords[targetIndex] ^ dataChars[StreamDecodeState.index] ^ xorKey ^ xorSeed ^ xorChar);
                StreamDecodeState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }
}
