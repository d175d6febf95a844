/*
 * Describes the AdKit adapter to its caller: a display name, the AdKitApplication class, name and
 * version credentials, a version string, and a factory that builds an AdKitAdapter from a decoded
 * string and the given AdContext. Every text value comes from the private decode method, which
 * reads its input back to front and maps each code through the static alphabet table while holding
 * a shared lock. The accessors also rewrite two static counters from each other, so the counter
 * values, and the parity tests that read them, depend on the order in which the accessors were
 * called.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.snap.adkit.dagger.AdKitApplication;

/**
 * Implementation of {@link AdapterInfo} for AdKit SDK.
 */
public final class AdKitSdkInfo implements AdapterInfo {
    /**
     * Starts at 1. Each update sets it to (checkCounter + k) % 128, so after that it stays in
     * 0..127, and its parity selects branches in getAdapterClass and createAdapter.
     */
    private static int stepCounter = 1;

    /**
     * This is the partner counter, set to (stepCounter + k) % 128. getVersion reads its parity to
     * pick a decode offset.
     */
    private static int checkCounter;

    private static int charOffset = 75;

    private static boolean useChars = true;

    /**
     * decode checks this flag first. While it is true, the byte path runs and the chars and codes
     * arguments are ignored.
     */
    private static boolean useBytes = true;

    private static char[] alphabet = {};

    @Override
    public final String getDisplayName() {
        String myRetValStr = null;

        checkCounter = (stepCounter + 79) % 128;

        // ExpandableListView.getPackedPositionGroup(0L) is 0, so the offset passed is 127.
        myRetValStr =
                decode(
                        null,
                        127 - ExpandableListView.getPackedPositionGroup(0L),
                        null,
                        "").intern();
        ;
        checkCounter = (stepCounter + 71) % 128;

        return myRetValStr;
    }


    @Override
    public final Class getAdapterClass() {
        Class myRetValClass = null;

        stepCounter = (checkCounter + 33) % 128;

        if (stepCounter % 2 == 0) {
            myRetValClass = AdKitApplication.class;
            int i = 7 / 0;
        } else {
            myRetValClass = AdKitApplication.class;
        }
        ;
        stepCounter = (checkCounter + 85) % 128;

        return myRetValClass;
    }


    @Override
    public final ProviderDetails.NameVersion getCredentials() {
        ProviderDetails.NameVersion myRetValNameVersion = null;

        // Both offsets come to 127. TextUtils.indexOf finds no '0' in an empty string and returns
        // -1, and ImageFormat.getBitsPerPixel returns -1 for format 0.
        myRetValNameVersion =
                new ProviderDetails.NameVersion(
                        decode(
                                null,
                                TextUtils.indexOf("", '0') + 128,
                                null,
                                "").intern(),
                        decode(
                                null,
                                ImageFormat.getBitsPerPixel(0) + 128,
                                null,
                                "").intern());
        ;
        checkCounter = (stepCounter + 19) % 128;

        return myRetValNameVersion;
    }


    @Override
    public final SdkAdapter createAdapter(AdContext adContext) {
        SdkAdapter myRetValSdkAdapter = null;

        // getFadingEdgeLength is far below 65536, so shifting it right by 16 gives 0 and the
        // offset is 127.
        myRetValSdkAdapter =
                new AdKitAdapter(
                        decode(
                                null,
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 127,
                                null,
                                "").intern(),
                        adContext);
        stepCounter = (checkCounter + 19) % 128;

        if (stepCounter % 2 == 0) {
            int length = ((Object[]) null).length;
        }

        return myRetValSdkAdapter;
    }


    @Override
    public final String getVersion() {
        String myRetValStr = null;

        checkCounter = (stepCounter + 81) % 128;

        // The offset depends on the checkCounter value set just above. An odd value gives
        // Color.blue(1) + 103 = 104, and an even value gives 127 - Color.blue(0) = 127.
        myRetValStr =
                decode(
                        null,
                        checkCounter % 2 != 0 ? Color.blue(1) + 103 : 127 - Color.blue(0),
                        null,
                        "").intern();
        ;

        return myRetValStr;
    }

    /**
     * Reads the input back to front and maps each code through the alphabet.
     */
    private static String decode(
            int[] codes,
            int offset,
            String chars,
            String bytesSource) {
        try {
            byte[] bytes = bytesSource != null ? bytesSource.getBytes("") : null;
            char[] charCodes = chars != null ? chars.toCharArray() : null;
            String result;
            // ReverseDecodeState.index and length are static and reused by every call. The walk
            // holds ReverseDecodeState.lock so that concurrent calls do not overwrite each other's
            // position.
            synchronized (ReverseDecodeState.lock) {
                char[] table = alphabet;
                int shift = charOffset;
                if (useBytes) {
                    char[] decoded = new char[ReverseDecodeState.length = bytes.length];
                    ReverseDecodeState.index = 0;
                    while (ReverseDecodeState.index < ReverseDecodeState.length) {
                        // Output position i takes input position length-1-i, adds offset to that
                        // byte to index the table, then subtracts shift. With bytes {b0, b1},
                        // decoded[0] comes from table[b1 + offset] - shift.
                        decoded[ReverseDecodeState.index] = (char) (table[bytes[ReverseDecodeState.length - 1 - ReverseDecodeState.index] + offset] - shift);
                        ReverseDecodeState.index++;
                    }
                    return new String(decoded);
                }
                if (useChars) {
                    char[] decoded = new char[ReverseDecodeState.length = charCodes.length];
                    ReverseDecodeState.index = 0;
                    while (ReverseDecodeState.index < ReverseDecodeState.length) {
                        // The chars and codes paths subtract offset before indexing the table,
                        // while the byte path adds it.
                        decoded[ReverseDecodeState.index] = (char) (table[charCodes[ReverseDecodeState.length - 1 - ReverseDecodeState.index] - offset] - shift);
                        ReverseDecodeState.index++;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[ReverseDecodeState.length = codes.length];
                ReverseDecodeState.index = 0;
                while (ReverseDecodeState.index < ReverseDecodeState.length) {
                    decoded[ReverseDecodeState.index] = (char) (table[codes[ReverseDecodeState.length - 1 - ReverseDecodeState.index] - offset] - shift);
                    ReverseDecodeState.index++;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable myException) {
            throw rethrow(myException);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is thrown as it is while the
     * compiler treats it as unchecked. The RuntimeException return type only lets callers write
     * throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable myThrowable) throws T {
        throw (T) myThrowable;
    }
}
