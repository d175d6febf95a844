/*
 * Adjusts event timestamps in JSON payloads using clock offsets taken from the app's session
 * state. The constructor registers a callback on the AppContext singleton. When that callback
 * completes, it records the previous and current timestamps, derives two offsets from them and
 * sets a delivery flag. isPayloadValid acts only once that flag is set and the payload carries
 * neither session key; it then calls writeTimestamps, which picks one offset and shifts the event
 * time, session time and nested window time by it. All key names come from two static string
 * decoders whose working state is shared and guarded by locks.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

final class EventPayloadBuilder {
    /**
     * Stays null until the callback has run, which isPayloadValid treats as not ready; afterwards
     * it is TRUE or FALSE depending on the session status.
     */
    private Boolean deliveryFlag = null;
    private long previousTimestamp;
    /**
     * Compared with an int field of each payload; a match selects sessionOffset without checking
     * the clock window.
     */
    private int targetId;
    private long currentTimestamp;
    /**
     * sessionOffset is applied when the payload id matches or the clock deltas agree;
     * pendingOffset is applied otherwise.
     */
    private long sessionOffset;
    private long pendingOffset;

    /**
     * Key for decryptTextB: it is passed to the permutation and multiplied by the round index in
     * every XOR step.
     */
    private static long decryptSeed = 2526861948100879394L;
    // Parity counters; their values drive the opaque branches below.
    private static int altSequenceCounter = 1;
    /**
     * Starts at 0; each accessor writes one counter from the other plus a constant, mod 128, so
     * both stay within 0..127.
     */
    private static int sequenceCounter;
    /**
     * Four 16-bit round keys for decryptTextA: C and A mix into the second char of a pair, D and B
     * into the first.
     */
    private static char cipherKeyA = '\u10c1';
    private static char cipherKeyB = '\ue92d';
    private static char cipherKeyC = '\u0e2d';
    private static char cipherKeyD = '\u9d5d';

    /**
     * These static accessors let the anonymous callback reach the private fields; each returns the
     * value it handled and advances a parity counter.
     */
    static long setCurrentTimestamp(EventPayloadBuilder builder, long value) {
        int next = altSequenceCounter + 33;
        sequenceCounter = next % 128;
        boolean odd = next % 2 != 0;
        builder.currentTimestamp = value;
        if (odd) {
            int length = ((Object[]) null).length;
        }
        return value;
    }

    static long setPreviousTimestamp(EventPayloadBuilder builder, long value) {
        int next = sequenceCounter + 69;
        altSequenceCounter = next % 128;
        builder.previousTimestamp = value;
        next = sequenceCounter + 97;
        altSequenceCounter = next % 128;
        return value;
    }

    static long getCurrentTimestamp(EventPayloadBuilder builder) {
        int next = altSequenceCounter + 95;
        sequenceCounter = next % 128;
        long value = builder.currentTimestamp;
        next = altSequenceCounter + 33;
        sequenceCounter = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return value;
    }

    static long setSessionOffset(EventPayloadBuilder builder, long value) {
        int next = sequenceCounter + 71;
        altSequenceCounter = next % 128;
        boolean even = next % 2 == 0;
        builder.sessionOffset = value;
        if (even) {
            int quotient = 32 / 0;
        }
        next = sequenceCounter + 27;
        altSequenceCounter = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return value;
    }

    static Boolean setDeliveryFlag(EventPayloadBuilder builder, Boolean value) {
        int next = sequenceCounter + 77;
        altSequenceCounter = next % 128;
        boolean even = next % 2 == 0;
        builder.deliveryFlag = value;
        if (even) {
            int length = ((Object[]) null).length;
        }
        return value;
    }

    static long getPreviousTimestamp(EventPayloadBuilder builder) {
        int next = sequenceCounter + 119;
        altSequenceCounter = next % 128;
        long value = builder.previousTimestamp;
        next = sequenceCounter + 89;
        altSequenceCounter = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return value;
    }

    static long setPendingOffset(EventPayloadBuilder builder, long value) {
        int next = altSequenceCounter + 55;
        sequenceCounter = next % 128;
        builder.pendingOffset = value;
        next = sequenceCounter + 95;
        altSequenceCounter = next % 128;
        if (next % 2 != 0) {
            return value;
        }
        ((EventPayloadBuilder) null).baseHashCode();
        return value;
    }

    /**
     * Only stores the id and registers the callback; the offsets stay 0 and the flag stays null
     * until onComplete runs.
     */
    EventPayloadBuilder(int targetId) {
        this.targetId = targetId;
        EventPayloadBuilder builder = this;
        AppContext.getInstance().register(new Callback() {
            private static int innerAltCounter = 1;
            private static int innerCounter;
            private static boolean decodeFromBytes = true;
            private static int charShift = 106;
            private static boolean decodeFromChars = true;
            private static char[] charTable = {};

            @Override
            public final void onComplete() throws UnsupportedEncodingException {
                int next = innerCounter + 91;
                innerAltCounter = next % 128;
                SessionState sState = AppContext.getInstance().getSessionState();
                long status = sState.getStatus();
                // The parity of the inner counter chooses which status value counts as inactive: 1
                // on even steps, 0 on odd ones.
                boolean inactive = next % 2 == 0 ? status == 1L : status == 0L;
                if (!inactive) {
                    EventPayloadBuilder.setDeliveryFlag(builder, Boolean.TRUE);
                    next = innerCounter + 83;
                    innerAltCounter = next % 128;
                } else {
                    EventPayloadBuilder.setDeliveryFlag(builder, Boolean.FALSE);
                    // On the inactive path, the offsets are measured from the session timestamp
                    // instead of the status value, so pendingOffset comes out as zero.
                    status = sState.getTimestamp();
                    ErrorReporter.report(decodeString(null, 127 - KeyEvent.keyCodeFromString(""), null, "").intern(),
                            decodeString(null, Color.rgb(0, 0, 0) + 16777343, null, "").intern(), null, false);
                }
                // Both timestamps must be stored before the offsets are computed, because the
                // offset lines read them back through the getters.
                EventPayloadBuilder.setPreviousTimestamp(builder, sState.getPreviousTimestamp());
                EventPayloadBuilder.setCurrentTimestamp(builder, sState.getTimestamp());
                // With a status value of 1000, a previous timestamp of 400 and a current timestamp
                // of 1000, sessionOffset is 600 and pendingOffset is 0.
                EventPayloadBuilder.setSessionOffset(builder, status - EventPayloadBuilder.getPreviousTimestamp(builder));
                EventPayloadBuilder.setPendingOffset(builder, status - EventPayloadBuilder.getCurrentTimestamp(builder));
            }

            // Reverses the encoded input and maps each element through the character table.
            private static String decodeString(int[] codes, int shift, String chars, String bytes) throws UnsupportedEncodingException {
                // Whichever source the flags select must be non-null, since its length sizes the
                // output array.
                byte[] byteValues = bytes != null ? bytes.getBytes("") : null;
                char[] charValues = chars != null ? chars.toCharArray() : null;
                // The loop index and length live in shared static counters, so the whole decode
                // runs under their lock.
                synchronized (SyncCounters.lock) {
                    char[] table = charTable;
                    int offset = charShift;
                    if (decodeFromBytes) {
                        char[] rawChars = new char[SyncCounters.count_a = byteValues.length];
                        SyncCounters.count_b = 0;
                        while (SyncCounters.count_b < SyncCounters.count_a) {
                            // Walks the source from last to first, so output index i comes from
                            // source index n-1-i; byte input adds shift before the table lookup,
                            // the other two sources subtract it, and offset is subtracted from the
                            // looked-up char.
                            rawChars[SyncCounters.count_b] = (char) (table[byteValues[SyncCounters.count_a - 1 - SyncCounters.count_b] + shift] - offset);
                            SyncCounters.count_b++;
                        }
                        return new String(rawChars);
                    }
                    if (decodeFromChars) {
                        char[] rawChars = new char[SyncCounters.count_a = charValues.length];
                        SyncCounters.count_b = 0;
                        while (SyncCounters.count_b < SyncCounters.count_a) {
                            rawChars[SyncCounters.count_b] = (char) (table[charValues[SyncCounters.count_a - 1 - SyncCounters.count_b] - shift] - offset);
                            SyncCounters.count_b++;
                        }
                        return new String(rawChars);
                    }
                    char[] rawChars = new char[SyncCounters.count_a = codes.length];
                    SyncCounters.count_b = 0;
                    while (SyncCounters.count_b < SyncCounters.count_a) {
                        rawChars[SyncCounters.count_b] = (char) (table[codes[SyncCounters.count_a - 1 - SyncCounters.count_b] - shift] - offset);
                        SyncCounters.count_b++;
                    }
                    return new String(rawChars);
                }
            }
        });
    }

    final boolean isPayloadValid(JSONObject jsonObject) {
        // Payloads that arrive before the callback has run, or that already carry a session key,
        // are left unchanged and get false.
        if (!hasSessionKeys(jsonObject) && this.deliveryFlag != null) {
            int next = sequenceCounter + 83;
            altSequenceCounter = next % 128;
            try {
                // Both branches write the timestamps; the parity only decides whether true or
                // false is returned.
                if (next % 2 == 0) {
                    this.writeTimestamps(jsonObject);
                    return false;
                }
                this.writeTimestamps(jsonObject);
                return true;
            } catch (Exception ex) {
                // A failure while writing is reported together with the exception, and the method
                // then falls through to false.
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                ErrorReporter.report(decryptTextA("",
                        (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 21).intern(),
                        decryptTextA("",
                        (ViewConfiguration.getLongPressTimeout() >> 16) + 25).intern(), ex, false);
            }
        }
        int next = altSequenceCounter + 119;
        sequenceCounter = next % 128;
        if (next % 2 != 0) {
            int quotient = 56 / 0;
        }
        return false;
    }

    private void writeTimestamps(JSONObject jsonObject) {
        long timeStamp;
        boolean isFirst;
        try {
            // A payload without the id field defaults to 1, so it matches only when targetId is 1.
            boolean useSessionOffset = jsonObject.optInt(decryptTextB("",
                    MotionEvent.axisFromString("") + 1).intern(), 1) == this.targetId;
            if (!useSessionOffset) {
                int next = altSequenceCounter + 53;
                sequenceCounter = next % 128;
                // A payload whose id does not match can still use sessionOffset when the two clock
                // deltas agree.
                useSessionOffset = this.isWithinWindow(jsonObject);
            }
            if (useSessionOffset) {
                // For example, a stored time of 5000 with a sessionOffset of 600 gives an event
                // time of 5600; the offset itself is also written into the payload.
                timeStamp = jsonObject.optLong(decryptTextB("", Drawable.resolveOpacity(0, 0)).intern())
                        + this.sessionOffset;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                jsonObject.put(decryptTextB("",
                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1).intern(), this.sessionOffset);
                isFirst = true;
            } else {
                // Otherwise pendingOffset is added in the same way and recorded under its own key.
                timeStamp = jsonObject.optLong(decryptTextB("",
                        ViewConfiguration.getScrollDefaultDelay() >> 16).intern()) + this.pendingOffset;
                jsonObject.put(decryptTextB("",
                        -1 - ImageFormat.getBitsPerPixel(0)).intern(), this.pendingOffset);
                isFirst = false;
            }
            // A missing source key reads as 0, so the event time then equals the chosen offset.
            jsonObject.put(PayloadKeys.EVENT_TIME, timeStamp);
            // Unboxing is possible here because isPayloadValid calls this only after checking that
            // deliveryFlag is non-null; a FALSE flag adds a boolean false marker.
            if (!this.deliveryFlag) {
                jsonObject.put(decryptTextB("",
                        ViewConfiguration.getJumpTapTimeout() >> 16).intern(), false);
                int next = sequenceCounter + 47;
                altSequenceCounter = next % 128;
            }
            // isFirst tells both helpers which offset was chosen, so nested times are shifted by
            // the same offset as the event time.
            this.writeSessionTime(jsonObject, isFirst);
            this.writeOffsetTimes(jsonObject, isFirst);
        } catch (JSONException ex) {
            // The payload is left as far as it was written.
        }
    }

    // True when the payload carries at least one of the two session keys.
    private static boolean hasSessionKeys(JSONObject jsonObject) {
        // The parity picks which of two keys is checked first; the result is false only when that
        // key and the second key are both absent.
        int next = sequenceCounter + 95;
        altSequenceCounter = next % 128;
        boolean missingFirst = next % 2 == 0
                ? !jsonObject.has(decryptTextB("", View.combineMeasuredStates(1, 1)).intern())
                : !jsonObject.has(decryptTextB("", View.combineMeasuredStates(0, 0)).intern());
        if (missingFirst && !jsonObject.has(decryptTextB("",
                -16777216 - Color.rgb(0, 0, 0)).intern())) {
            return false;
        }
        next = altSequenceCounter + 95;
        sequenceCounter = next % 128;
        if (next % 2 != 0) {
            int quotient = 93 / 0;
        }
        return true;
    }

    private void writeSessionTime(JSONObject jsonObject, boolean isFirst) {
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // Nothing is written unless the payload has the session-time key, and a failed put is
        // ignored.
        if (jsonObject.has(decryptTextA("", (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 2)
                .intern())) {
            long timeStamp;
            if (isFirst) {
                int next = sequenceCounter + 67;
                altSequenceCounter = next % 128;
                // On the sessionOffset path, the parity decides whether the offset is subtracted
                // or added.
                if (next % 2 == 0) {
                    timeStamp = jsonObject.optLong(decryptTextB("", Color.red(0)).intern())
                            - this.sessionOffset;
                } else {
                    timeStamp = jsonObject.optLong(decryptTextB("", Color.red(0)).intern())
                            + this.sessionOffset;
                }
            } else {
                // On the pendingOffset path, a different key is read and the offset is always
                // added.
                timeStamp = jsonObject.optLong(decryptTextA("", 3 - ExpandableListView.getPackedPositionGroup(0L))
                        .intern()) + this.pendingOffset;
            }
            try {
                jsonObject.put(decryptTextA("", TextUtils.lastIndexOf("", '0') + 4).intern(), timeStamp);
                return;
            } catch (JSONException ex) {
            }
        }
        int next = sequenceCounter + 95;
        altSequenceCounter = next % 128;
    }

    private void writeOffsetTimes(JSONObject jsonObject, boolean isFirst) {
        int next = sequenceCounter + 117;
        altSequenceCounter = next % 128;
        // optJSONObject yields null for a missing or non-object value, in which case the nested
        // times are left alone.
        JSONObject holder = jsonObject.optJSONObject(decryptTextB("",
                ViewConfiguration.getMaximumDrawingCacheSize() >> 24).intern());
        if (holder != null) {
            Long adjustedTime = null;
            if (isFirst) {
                long windowTime = holder.optLong(decryptTextA("", TextUtils.indexOf("", "", 0) + 1).intern());
                // Only positive times are shifted; zero, which optLong returns for a missing key,
                // and negative values leave the nested object untouched.
                if (windowTime > 0L) {
                    adjustedTime = windowTime + this.sessionOffset;
                }
            } else {
                long windowTime = holder.optLong(decryptTextB("", -1 - TextUtils.indexOf("", '0', 0))
                        .intern());
                if (windowTime > 0L) {
                    next = altSequenceCounter + 125;
                    sequenceCounter = next % 128;
                    adjustedTime = windowTime + this.pendingOffset;
                }
            }
            if (adjustedTime != null) {
                try {
                    // Both paths write the adjusted value back under the same key of the nested
                    // object.
                    holder.put(decryptTextB("", KeyEvent.normalizeMetaState(0)).intern(), adjustedTime);
                } catch (JSONException ex) {
                    return;
                }
            }
        }
        next = altSequenceCounter + 103;
        sequenceCounter = next % 128;
        if (next % 2 != 0) {
            int quotient = 18 / 0;
        }
    }

    // Compares the local clock delta with the delta carried in the payload.
    private boolean isWithinWindow(JSONObject jsonObject) {
        // Example: a current timestamp of 1000 and a previous one of 400 give 600; payload values
        // of 1605 and 1000 give 605; the difference of 5 is within 10, so the result is true.
        if (Math.abs(this.currentTimestamp - this.previousTimestamp - (jsonObject.optLong(decryptTextB("",
                ViewConfiguration.getTouchSlop() >> 8).intern())
                - jsonObject.optLong(decryptTextB("",
                ViewConfiguration.getLongPressTimeout() >> 16).intern()))) <= 10L) {
            int next = sequenceCounter + 107;
            altSequenceCounter = next % 128;
            next = sequenceCounter + 33;
            altSequenceCounter = next % 128;
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return true;
        }
        return false;
    }

    // Block cipher decoding of character pairs, 16 rounds each.
    private static String decryptTextA(String enc, int len) {
        // Input is consumed two chars at a time, so its length must be even; len then cuts the
        // decoded result to the wanted length.
        char[] ret = (enc != null) ? enc.toCharArray() : null;
        synchronized (DecodeState2.lock) {
            char[] results = new char[ret.length];
            DecodeState2.index = 0;
            char[] arr = new char[2];
            while (DecodeState2.index < ret.length) {
                arr[0] = ret[DecodeState2.index];
                arr[1] = ret[DecodeState2.index + 1];
                // Each pair starts from the same sum, which drops by 0x9E37 every round, and each
                // half is updated from the other half and two of the keys.
                int res = 0xE370;
                for (int i = 0; i < 16; i++) {
                    arr[1] -= (arr[0] + res) ^ ((arr[0] << 4) + cipherKeyC) ^ ((arr[0] >>> 5) + cipherKeyA);
                    arr[0] -= (arr[1] + res) ^ ((arr[1] << 4) + cipherKeyD) ^ ((arr[1] >>> 5) + cipherKeyB);
                    res -= 0x9E37;
                }
                results[DecodeState2.index] = arr[0];
                results[DecodeState2.index + 1] = arr[1];
                DecodeState2.index += 2;
            }
            return new String(results, 0, len);
        }
    }

    // XOR decoding keyed by the seed; the first four characters are the key block.
    private static String decryptTextB(String enc, int offset) {
        // The output is four chars shorter than the input, because the first four permuted chars
        // serve only as the key block.
        char[] ret = (enc != null) ? enc.toCharArray() : null;
        synchronized (StringDecoderState.lock) {
            char[] decrypted = StringDecoderState.permuteChars(decryptSeed, ret, offset);
            StringDecoderState.index = 4;
            while (StringDecoderState.index < decrypted.length) {
                StringDecoderState.round = StringDecoderState.index - 4;
                // Each char from index 4 on is XORed with a key-block char chosen by index mod 4
                // and with the low 16 bits of round times the seed.
                decrypted[StringDecoderState.index] = (char) (decrypted[StringDecoderState.index] ^ decrypted[StringDecoderState.index % 4] ^ StringDecoderState.round * decryptSeed);
                StringDecoderState.index++;
            }
            return new String(decrypted, 4, decrypted.length - 4);
        }
    }

    /**
     * Returns Object's identity-based hash, which ignores any hashCode defined on this class.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
