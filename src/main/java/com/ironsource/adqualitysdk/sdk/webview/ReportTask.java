/*
 * Reports a finished request to its FailureListener as a crash-reporting task. It reads the result
 * code from the payload, or uses -1 when there is no payload, and passes the payload together with
 * a decoded message followed by that code. The message text is rebuilt on every run by a shift,
 * rotate and reverse decoder, which keeps its working index in shared static state under a lock.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

final class ReportTask extends CrashReportingRunnable {
    private static int flowIndex;
    /**
     * Subtracted from every shifted char in decodeString.
     */
    private static int charOffset = 39;
    private static int flowState = 1;
    private Payload task;
    private FailureListener listener;

    ReportTask(Payload payload, FailureListener failureListener) {
        this.task = payload;
        this.listener = failureListener;
    }

    @Override
    public final void execute() throws Exception {
        Payload payload = this.task;
        int code;
        // A null payload yields code -1 instead of a call to getResult, so the listener is still
        // notified.
        if (payload == null) {
            code = -1;
        } else {
            int i = flowState + 107;
            flowIndex = i % 128;
            code = this.task.getResult().getCode();
        }
        // The listener receives the payload reference as stored, which may be null, and the
        // decoded prefix with the code appended as text, so a null payload ends the message with
        // -1.
        this.listener.onFailure(this.task,
                new StringBuilder()
                .append(decodeString((android.os.Process.myPid() >> 22) + 129, false,
                69 - (ViewConfiguration.getScrollDefaultDelay() >> 16), MotionEvent.axisFromString("") + 36,
                "")
                .intern()).append(code).toString());
        int next = flowIndex + 55;
        flowState = next % 128;
        if (next % 2 != 0) {
            return;
        }
        try {
            int trap = ((Object[]) null).length;
            return;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Shifts each char, optionally rotates the result and optionally reverses it.
    private static String decodeString(int shiftBy, boolean reverse, int length, int rotation, String encoded) {
        char[] charArray = encoded != null ? encoded.toCharArray() : null;
        String str;
        synchronized (ShiftCipherState.lock) {
            char[] cArr = new char[length];
            ShiftCipherState.index = 0;
            while (ShiftCipherState.index < length) {
                ShiftCipherState.current = charArray[ShiftCipherState.index];
                cArr[ShiftCipherState.index] = (char) (ShiftCipherState.current + shiftBy);
                cArr[ShiftCipherState.index] -= charOffset;
                ShiftCipherState.index++;
            }
            // Rotation moves the first rotation chars to the end: with length 5 and rotation 2,
            // abcde becomes cdeab.
            if (rotation > 0) {
                ShiftCipherState.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(cArr, 0, copy, 0, length);
                System.arraycopy(copy, 0, cArr, length - ShiftCipherState.shift, ShiftCipherState.shift);
                System.arraycopy(copy, ShiftCipherState.shift, cArr, 0, length - ShiftCipherState.shift);
            }
            // Reversal runs after rotation, so cdeab from the rotation example would come out as
            // baedc.
            if (reverse) {
                char[] reversed = new char[length];
                ShiftCipherState.index = 0;
                while (ShiftCipherState.index < length) {
                    reversed[ShiftCipherState.index] = cArr[length - ShiftCipherState.index - 1];
                    ShiftCipherState.index++;
                }
                cArr = reversed;
            }
            str = new String(cArr);
        }
        return str;
    }
}
