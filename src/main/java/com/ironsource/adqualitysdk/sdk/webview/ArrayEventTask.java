/*
 * Builds one event from a JSON array and hands it to a listener on the main thread. execute asks
 * the tracker for a base event and stores the array in it under a key that decodeString produces.
 * It then posts an ArrayEventCallback, which reads this task's listener. decodeString rebuilds
 * text by looking up character pairs in a static grid, using scratch fields in PairDecodeState
 * under that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ArrayEventTask extends CrashReportingRunnable {

    /**
     * Package-visible so that ArrayEventCallback can call it from the main thread.
     */
    final EventTracker.EventListener listener;
    private EventTracker tracker;
    private boolean flag;
    private JSONArray array;
    ArrayEventTask(EventTracker tracker, boolean flag, JSONArray array, EventTracker.EventListener listener) {
        this.tracker = tracker;
        this.flag = flag;
        this.array = array;
        this.listener = listener;
    }

    @Override public final void execute() throws Exception {
        int i = roundCounter + 107;
        roundState = i % 128;
        // The base object is null, so the event comes only from the tracker; flag is passed
        // through unchanged as the second argument.
        JSONObject json = tracker.buildEvent(null, flag, false, false);
        try {
            long uptimeMillis = SystemClock.uptimeMillis();
            json.put(decodeString(6 + TextUtils.getOffsetBefore("", 0), "", (byte) (25 + (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))).intern(), array);
            int next = roundState + 67;
            roundCounter = next % 128;
        } catch (JSONException e) {
            float fraction = TypedValue.complexToFraction(0, 0F, 0F);
            Logger.logError2(decodeString(23 + (ViewConfiguration.getWindowTouchSlop() >> 8), "", (byte) (38 - Color.red(0))).intern(), decodeString(24 - (fraction > 0F ? 1 : fraction == 0F ? 0 : -1), "", (byte) (93 - Drawable.resolveOpacity(0, 0))).intern(), e);
        }

        // The listener runs later on the main thread, after this method has returned.
        ThreadUtils.runOnMainThread(new ArrayEventCallback(this, json));
    }

    static {
        oneOffTable = new char[]{};
        // Width of the square grid that decodeString indexes as row * charScale + column.
        charScale = (char) 5;
    }
    // Decodes an obfuscated string constant using the pair substitution table.
    private static String decodeString(int i, String str, byte b) {
        // str must hold at least i characters. A null str fails at the first index once i is above
        // zero.
        char[] charArray = str == null ? null : str.toCharArray();
        // The lock is needed because the loop keeps its state in static PairDecodeState fields
        // that other callers share.
        synchronized (PairDecodeState.lock) {
            char[] table = oneOffTable;
            char c = charScale;
            char[] result = new char[i];
            // With an odd length, the last character is decoded alone by subtracting b. i is then
            // made even for the pair loop: for i = 5, index 4 is done here and the pairs (0,1) and
            // (2,3) go through the loop.
            if (i % 2 != 0) {
                i--;
                result[i] = (char) (charArray[i] - b);
            }
            if (i > 1) {
                PairDecodeState.roundIndex = 0;
                while (PairDecodeState.roundIndex < i) {
                    PairDecodeState.keyCharB = charArray[PairDecodeState.roundIndex];
                    PairDecodeState.keyCharA = charArray[PairDecodeState.roundIndex + 1];
                    // Two equal characters are each shifted down by b, with no grid lookup.
                    if ((PairDecodeState.keyCharB == PairDecodeState.keyCharA ? 'A' : 'B') == 'A') {
                        result[PairDecodeState.roundIndex] = (char) (PairDecodeState.keyCharB - b);
                        result[PairDecodeState.roundIndex + 1] = (char) (PairDecodeState.keyCharA - b);
                    } else {
                        // Each character is split into a row (value / c) and a column (value % c).
                        // With c = 5, the value 12 gives row 2, column 2.
                        PairDecodeState.keyOffset = PairDecodeState.keyCharB / c;
                        PairDecodeState.blockIndexB = PairDecodeState.keyCharB % c;
                        PairDecodeState.stepCounter = PairDecodeState.keyCharA / c;
                        PairDecodeState.blockIndexA = PairDecodeState.keyCharA % c;
                        // When both columns match, each row steps back one and wraps: row 0
                        // becomes (0 + 5 - 1) % 5 = 4.
                        if ((PairDecodeState.blockIndexB == PairDecodeState.blockIndexA ? 'K' : 29) == 'K') {
                            PairDecodeState.keyOffset = (PairDecodeState.keyOffset + c) - 1;
                            PairDecodeState.keyOffset = PairDecodeState.keyOffset % c;
                            PairDecodeState.stepCounter = (PairDecodeState.stepCounter + c) - 1;
                            PairDecodeState.stepCounter = PairDecodeState.stepCounter % c;
                            int first = (PairDecodeState.keyOffset * c) + PairDecodeState.blockIndexB;
                            int second = (PairDecodeState.stepCounter * c) + PairDecodeState.blockIndexA;
                            result[PairDecodeState.roundIndex] = table[first];
                            result[PairDecodeState.roundIndex + 1] = table[second];
                        } else if (PairDecodeState.keyOffset == PairDecodeState.stepCounter) {
                            PairDecodeState.blockIndexB = (PairDecodeState.blockIndexB + c) - 1;
                            PairDecodeState.blockIndexB = PairDecodeState.blockIndexB % c;
                            PairDecodeState.blockIndexA = (PairDecodeState.blockIndexA + c) - 1;
                            PairDecodeState.blockIndexA = PairDecodeState.blockIndexA % c;
                            int first = (PairDecodeState.keyOffset * c) + PairDecodeState.blockIndexB;
                            int second = (PairDecodeState.stepCounter * c) + PairDecodeState.blockIndexA;
                            result[PairDecodeState.roundIndex] = table[first];
                            result[PairDecodeState.roundIndex + 1] = table[second];
                        } else {
                            int first = (PairDecodeState.keyOffset * c) + PairDecodeState.blockIndexA;
                            int second = (PairDecodeState.stepCounter * c) + PairDecodeState.blockIndexB;
                            result[PairDecodeState.roundIndex] = table[first];
                            result[PairDecodeState.roundIndex + 1] = table[second];
                        }
                    }
                    // Moves on to the next pair of characters.
                    PairDecodeState.roundIndex += 2;
                }
            }
            str = new String(result);
        }
        return str;
    }

    private static char[] oneOffTable;
    private static char charScale;
    static {
        // execute advances these counters by fixed steps, modulo 128.
        roundCounter = 0;
        roundState = 1;
    }
    private static int roundCounter;
    private static int roundState;
}
