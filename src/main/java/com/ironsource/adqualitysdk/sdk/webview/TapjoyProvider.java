/*
 * Describes one ad SDK to the rest of the program through AdapterInfo: a display name, the SDK's
 * entry class, a name/version pair, a version string, and a factory that builds a ClickAdapter for
 * a given AdContext. Every string comes from decode, whose length and byte key arguments combine
 * fixed numbers with Android calls on fixed arguments. decode and the indexA/indexB counters are
 * static, so all instances share them, and decode does its work under CipherState.lock.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.tapjoy.Tapjoy;

public final class TapjoyProvider implements AdapterInfo {

    @Override
    public final String getDisplayName() {
        indexB = (indexA + 123) % 128;
        int length = TextUtils.indexOf("", "", 0, 0) + 17;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        String intern = decode(length, (byte) (49 - (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1)), "").intern();
        indexA = (indexB + 105) % 128;
        // Odd rounds deliberately fail with an ArithmeticException
        if (indexA % 2 != 0) {
            int trap = 53 / 0;
        }
        return intern;
    }

    @Override
    public final Class getAdapterClass() {
        int next = indexA + 15;
        indexB = next % 128;
        // Even rounds deliberately fail with a NullPointerException
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        // Returned as a class literal, so running this method needs that SDK's class to be
        // loadable at runtime.
        return Tapjoy.class;
    }

    @Override
    public final ProviderDetails.NameVersion getCredentials() {
        // Two decode calls build the name and version parts of the pair;
        // MotionEvent.axisFromString returns -1 for an unknown label, so the first key is 117 + 1
        // = 118.
        ProviderDetails.NameVersion credentials = new ProviderDetails.NameVersion(decode(17 - View.resolveSizeAndState(0, 0, 0), (byte) (117 - MotionEvent.axisFromString("")), "").intern(), decode((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 3, (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 67), "").intern());
        indexB = (indexA + 23) % 128;
        return credentials;
    }

    @Override
    public final SdkAdapter createAdapter(AdContext adContext) {
        // AndroidCharacter.getMirror('0') returns '0' (48) because digits have no mirror form, so
        // the decoded string passed to the adapter has length 48 - 42 = 6.
        ClickAdapter adapter = new ClickAdapter(decode(AndroidCharacter.getMirror('0') - 42, (byte) (25 - (ViewConfiguration.getPressedStateDuration() >> 16)), "").intern(), adContext);
        indexA = (indexB + 79) % 128;
        return adapter;
    }

    @Override
    public final String getVersion() {
        indexB = (indexA + 77) % 128;
        String intern = decode(TextUtils.indexOf("", "", 0) + 6, (byte) (25 - (ViewConfiguration.getTouchSlop() >> 8)), "").intern();
        indexA = (indexB + 45) % 128;
        return intern;
    }

    private static int indexA;
    private static char modulus = 5;
    private static char[] alphabet = {};
    private static int indexB = 1;

    // Decodes an obfuscated string constant using a pairwise table cipher
    private static String decode(int i, byte b, String str) {
        char[] chars;
        if (str != null) {
            chars = str.toCharArray();
        } else {
            chars = null;
        }
        // Chars are read as cells of a square table of side c stored row by row: value v sits at
        // row v / c and column v % c, and table[row * c + col] gives the output. With c = 5, v =
        // 13 is row 2, column 3, index 13.
        synchronized (CipherState.lock) {
            char[] table = alphabet;
            char c = modulus;
            char[] result = new char[i];
            // An odd length leaves the last char without a partner; it is just shifted down by b
            // and the pair loop covers the even prefix. For i = 17, result[16] is set here and
            // pairs 0 to 15 follow.
            if (i % 2 != 0) {
                i--;
                result[i] = (char) (chars[i] - b);
            }
            // Chars are handled two at a time, so roundIndex steps by 2 and always stays even; the
            // input must have at least i chars.
            if (i > 1) {
                CipherState.roundIndex = 0;
                while (CipherState.roundIndex < i) {
                    CipherState.keyCharB = chars[CipherState.roundIndex];
                    CipherState.keyCharA = chars[CipherState.roundIndex + 1];
                    // A pair of equal chars is not looked up in the table; each is only shifted
                    // down by b.
                    if (CipherState.keyCharB == CipherState.keyCharA) {
                        result[CipherState.roundIndex] = (char) (CipherState.keyCharB - b);
                        result[CipherState.roundIndex + 1] = (char) (CipherState.keyCharA - b);
                    } else {
                        CipherState.keyOffset = CipherState.keyCharB / c;
                        CipherState.blockIndexB = CipherState.keyCharB % c;
                        CipherState.stepCounter = CipherState.keyCharA / c;
                        CipherState.blockIndexA = CipherState.keyCharA % c;
                        // Same column: both rows move back one with wrap-around, so with c = 5 row
                        // 0 becomes row 4 while the columns stay put.
                        if (CipherState.blockIndexB == CipherState.blockIndexA) {
                            CipherState.keyOffset = (CipherState.keyOffset + c - 1) % c;
                            CipherState.stepCounter = (CipherState.stepCounter + c - 1) % c;
                            int keyCharB = (CipherState.keyOffset * c) + CipherState.blockIndexB;
                            int keyCharA = (CipherState.stepCounter * c) + CipherState.blockIndexA;
                            result[CipherState.roundIndex] = table[keyCharB];
                            result[CipherState.roundIndex + 1] = table[keyCharA];
                        } else if (CipherState.keyOffset == CipherState.stepCounter) {
                            CipherState.blockIndexB = (CipherState.blockIndexB + c - 1) % c;
                            CipherState.blockIndexA = (CipherState.blockIndexA + c - 1) % c;
                            int keyCharB2 = (CipherState.keyOffset * c) + CipherState.blockIndexB;
                            int keyCharA2 = (CipherState.stepCounter * c) + CipherState.blockIndexA;
                            result[CipherState.roundIndex] = table[keyCharB2];
                            result[CipherState.roundIndex + 1] = table[keyCharA2];
                        } else {
                            // Different row and column: each char keeps its own row and takes the
                            // other's column, so cells (1,3) and (4,0) become (1,0) and (4,3).
                            int keyCharB3 = (CipherState.keyOffset * c) + CipherState.blockIndexA;
                            int keyCharA3 = (CipherState.stepCounter * c) + CipherState.blockIndexB;
                            result[CipherState.roundIndex] = table[keyCharB3];
                            result[CipherState.roundIndex + 1] = table[keyCharA3];
                        }
                    }
                    CipherState.roundIndex += 2;
                }
            }
            return new String(result);
        }
    }
}
