/*
 * Produces the no-op statement. execute returns a new EvalResult with a null value that has been
 * marked empty, and it reads nothing from the scope or context. toString builds its text with
 * decodeBlock, which uses the static tables and seeds below. decodeBlock's working variables are
 * static fields of ScratchState, so every call runs under that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewConfiguration;

public final class EmptyNode extends StatementNode {
    // Rolling counters; their parity picks between otherwise equivalent branches.
    private static int sequenceIndex = 1;
    private static int sequenceNext;
    private static int keyOffset = 57;
    private static short[] shortTable;
    private static int seedA = 1531999492;
    private static int seedB = -150498623;
    private static byte[] byteTable = {};

    public EmptyNode() {
    }

    @Override
    public final EvalResult execute(Scope scope, EvalContext context) {
        EvalResult result = new EvalResult(null);
        // The value is null and markEmpty is the only thing that sets this result apart from a
        // plain null-valued EvalResult.
        result.markEmpty();
        int step = sequenceNext + 75;
        sequenceIndex = step % 128;
        if (step % 2 != 0) {
            return result;
        }
        int trap = 58 / 0;
        return result;
    }

    @Override
    public final String toString() {
        int step = sequenceNext + 7;
        sequenceIndex = step % 128;
        float length = PointF.length(0.0F, 0.0F);
        // The first argument is -58 when PointF.length(0, 0) is 0. Inside decodeBlock that gives
        // -58 + keyOffset 57 = -1, so the length comes from the table. The offset argument
        // subtracts the same constant that seedA adds, so the table index depends only on the
        // shifted platform value.
        String text = decodeBlock(-58 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                (ViewConfiguration.getTouchSlop() >> 8) + 150498722, (short) View.combineMeasuredStates(0, 0),
                (byte) (ViewConfiguration.getLongPressTimeout() >> 16),
                (ViewConfiguration.getWindowTouchSlop() >> 8) - 1531999492).intern();
        int nextStep = sequenceIndex + 37;
        sequenceNext = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = ((Object[]) null).length;
            return text;
        }
        return text;
    }

    // Decodes an obfuscated string literal from the byte or short table.
    private static String decodeBlock(int length, int start, short shift, byte mask, int offset) {
        String decoded;
        // Every intermediate value lives in shared static ScratchState fields, so concurrent
        // callers would corrupt each other without this lock.
        synchronized (ScratchState.lock) {
            StringBuilder builder = new StringBuilder();
            int count = length + keyOffset;
            // A count of exactly -1 is a sentinel that means the real length is stored in the
            // table at index seedA + offset.
            int lengthFromTable = count == -1 ? 1 : 0;
            if (lengthFromTable != 0) {
                // The byte table is preferred, and the short table is read only when byteTable is
                // null. The same rule is repeated inside the loop below.
                if (byteTable != null) {
                    count = (byte) (byteTable[seedA + offset] + keyOffset);
                } else {
                    count = (short) (shortTable[seedA + offset] + keyOffset);
                }
            }
            // A zero or negative count yields an empty string.
            if (count > 0) {
                // The first character comes from start, not from the table, so only count - 1
                // entries are read, walking backwards from this index.
                ScratchState.intA = offset + count - 2 + seedA + lengthFromTable;
                ScratchState.flagByte = mask;
                ScratchState.charA = (char) (start + seedB);
                builder.append(ScratchState.charA);
                ScratchState.charB = ScratchState.charA;
                ScratchState.intB = 1;
                while (ScratchState.intB < count) {
                    if (byteTable != null) {
                        byte value = byteTable[ScratchState.intA--];
                        // Each character is the previous character plus (entry + shift) XOR mask,
                        // so every entry encodes a delta from its predecessor.
                        ScratchState.charA = (char) (ScratchState.charB + ((byte) (value + shift) ^ ScratchState.flagByte));
                    } else {
                        short value = shortTable[ScratchState.intA--];
                        ScratchState.charA = (char) (ScratchState.charB + ((short) (value + shift) ^ ScratchState.flagByte));
                    }
                    builder.append(ScratchState.charA);
                    ScratchState.charB = ScratchState.charA;
                    ScratchState.intB++;
                }
            }
            decoded = builder.toString();
        }
        return decoded;
    }
}
