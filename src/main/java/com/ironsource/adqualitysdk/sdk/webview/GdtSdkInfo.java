package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.qq.e.comm.managers.GDTAdSdk;

/**
 * Implementation of AdapterInfo for GDT SDK.
 */
public final class GdtSdkInfo implements AdapterInfo {
    private static char gridSize = '\u0005';

    private static int checkCounter;

    private static int stepCounter = 1;

    private static char[] alphabet = {};

    @Override
    public final String getDisplayName() {
        String myRetValStr = null;

        checkCounter = (stepCounter + 75) % 128;

        myRetValStr =
                decode(
                        View.resolveSize(0, 0) + 31,
                        (byte) (61 - Color.red(0)),
                        "").intern();
        ;
        checkCounter = (stepCounter + 63) % 128;

        if (checkCounter % 2 != 0) {
            int length = ((Object[]) null).length;
        }

        return myRetValStr;
    }

    @Override
    public final Class getAdapterClass() {
        Class myRetValClass = null;

        stepCounter = (checkCounter + 107) % 128;

        if (stepCounter % 2 != 0) {
            myRetValClass = GDTAdSdk.class;
        } else {
            myRetValClass = GDTAdSdk.class;
            java.lang.Object myObject = null;
            int i = myObject.hashCode();
        }
        ;
        checkCounter = (stepCounter + 17) % 128;

        if (checkCounter % 2 == 0) {
            return myRetValClass;
        } else {
            java.lang.Object myObject = null;
            int i = myObject.hashCode();
        }
        ;
        return myRetValClass;
    }

    @Override
    public final ProviderDetails.NameVersion getCredentials() {
        ProviderDetails.NameVersion myRetValNameVersion = null;

        myRetValNameVersion =
                (
                        new ProviderDetails.NameVersion(
                                decode(
                                        TextUtils.indexOf("", "", 0, 0) + 18,
                                        (byte) (124 - ExpandableListView.getPackedPositionType(0L)),
                                        "").intern(),

                                decode(
                                        AndroidCharacter.getMirror('0') - 45,
                                        (byte) (24 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                        "").intern())
                )
        ;

        checkCounter = (stepCounter + 59) % 128;

        return myRetValNameVersion;
    }

    @Override
    public final SdkAdapter createAdapter(AdContext adContext) {
        SdkAdapter myRetValSdkAdapter = null;

        myRetValSdkAdapter =
                new GdtAdapter(
                        decode(
                                ExpandableListView.getPackedPositionChild(0L) + 8,
                                (byte) (TextUtils.getOffsetAfter("", 0) + 89),
                                "").intern(),
                        adContext
                );
        ;
        stepCounter = (checkCounter + 83) % 128;

        return myRetValSdkAdapter;
    }

    @Override
    public final String getVersion() {
        String myRetValStr = null;

        checkCounter = (stepCounter + 29) % 128;

        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        myRetValStr =
                decode(
                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 7,
                        (byte) (TextUtils.indexOf("", '0', 0, 0) + 90),
                        "").intern();
        ;
        checkCounter = (stepCounter + 15) % 128;

        return myRetValStr;
    }

    /**
     * Decodes the input two characters at a time through a square grid of the alphabet.
     */
    private static String decode(
            int length,
            byte offset,
            String data) {
        char[] chars = data != null ? data.toCharArray() : null;
        String result;
        synchronized (PairDecodeState.lock) {
            char[] table = alphabet;
            char size = gridSize;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (chars[length] - offset);
            }
            if (length > 1) {
                PairDecodeState.index = 0;
                while (PairDecodeState.index < length) {
                    PairDecodeState.first = chars[PairDecodeState.index];
                    PairDecodeState.second = chars[PairDecodeState.index + 1];
                    if (PairDecodeState.first == PairDecodeState.second) {
                        decoded[PairDecodeState.index] = (char) (PairDecodeState.first - offset);
                        decoded[PairDecodeState.index + 1] = (char) (PairDecodeState.second - offset);
                    } else {
                        PairDecodeState.firstRow = PairDecodeState.first / size;
                        PairDecodeState.firstColumn = PairDecodeState.first % size;
                        PairDecodeState.secondRow = PairDecodeState.second / size;
                        PairDecodeState.secondColumn = PairDecodeState.second % size;
                        if (PairDecodeState.firstColumn == PairDecodeState.secondColumn) {
                            // same column: step both rows back by one
                            PairDecodeState.firstRow = (PairDecodeState.firstRow + size - 1) % size;
                            PairDecodeState.secondRow = (PairDecodeState.secondRow + size - 1) % size;
                            int firstCell = PairDecodeState.firstRow * size + PairDecodeState.firstColumn;
                            int secondCell = PairDecodeState.secondRow * size + PairDecodeState.secondColumn;
                            decoded[PairDecodeState.index] = table[firstCell];
                            decoded[PairDecodeState.index + 1] = table[secondCell];
                        } else if (PairDecodeState.firstRow == PairDecodeState.secondRow) {
                            // same row: step both columns back by one
                            PairDecodeState.firstColumn = (PairDecodeState.firstColumn + size - 1) % size;
                            PairDecodeState.secondColumn = (PairDecodeState.secondColumn + size - 1) % size;
                            int firstCell = PairDecodeState.firstRow * size + PairDecodeState.firstColumn;
                            int secondCell = PairDecodeState.secondRow * size + PairDecodeState.secondColumn;
                            decoded[PairDecodeState.index] = table[firstCell];
                            decoded[PairDecodeState.index + 1] = table[secondCell];
                        } else {
                            // different row and column: swap the columns
                            int firstCell = PairDecodeState.firstRow * size + PairDecodeState.secondColumn;
                            int secondCell = PairDecodeState.secondRow * size + PairDecodeState.firstColumn;
                            decoded[PairDecodeState.index] = table[firstCell];
                            decoded[PairDecodeState.index + 1] = table[secondCell];
                        }
                    }
                    PairDecodeState.index += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }
}
