package com.ironsource.adqualitysdk.sdk.webview;

import android.text.TextUtils;

import org.json.JSONObject;

final class ActionEventTask extends CrashReportingRunnable {

    final EventTracker.EventListener listener;
    private EventTracker tracker;
    private String action;
    private JSONObject data;
    private JSONObject extras;
    private boolean flag;
    ActionEventTask(EventTracker tracker, String action, JSONObject data, JSONObject extras, boolean flag, EventTracker.EventListener listener) {
        this.tracker = tracker;
        this.action = action;
        this.data = data;
        this.extras = extras;
        this.flag = flag;
        this.listener = listener;
    }

    @Override public final void execute() throws Exception {
        int i = roundCounter + 41;
        roundState = i % 128;
        if ((i % 2 == 0 ? 'a' : '_') != '_'
                ? this.action.equals(decodeString("", new int[]{}, true).intern())
                : this.action.equals(decodeString("", new int[]{}, false).intern())) {
            EventTracker.access$19600(this.tracker);
        }

        int sid = EventTracker.access$21000(this.tracker);
        EventTracker.access$17900(this.tracker);
        JSONObject json = JsonUtils.copyJson(this.data);
        json.put(decodeString("", new int[]{}, true).intern(), this.action);
        json.put(decodeString("", new int[]{}, false).intern(), sid);
        String affSub = decodeString("", new int[]{}, true).intern();
        if (this.extras != null) {
            affSub = this.extras.optString(Keys.decodedText14);
            json.put(Keys.decodedText11, this.extras.optString(Keys.decodedText11, null));
            json.put(Keys.decodedText12, this.extras.optString(Keys.decodedText12, null));
        }
        if ((TextUtils.isEmpty(affSub) ? (char) 0 : 1) != 1) {
            affSub = decodeString("\u0001\u0001\u0001\u0001", new int[]{}, true).intern();
        }
        json.put(Keys.decodedText15, affSub);
        if ((json.has(Keys.decodedText13) ? (char) 53 : (char) 7) != '5') {
            json.put(Keys.decodedText13, affSub);
        }

        json = this.tracker.buildEvent(json, this.flag, true, this.action.equals(decodeString("", new int[]{}, false).intern()));

        ThreadUtils.runOnMainThread(new ActionEventCallback(this, json));
        int next = roundState + 23;
        roundCounter = next % 128;
    }

    static {
        roundState = 1;
        roundCounter = 0;
    }
    private static int roundState;
    private static int roundCounter;
    // Decodes an obfuscated string constant from the shared character table.
    private static String decodeString(String str, int[] params, boolean z) {
        byte[] bytes;
        try {
            bytes = str == null ? null : str.getBytes("");
        } catch (Throwable th) {
            throw rethrow(th);
        }
        synchronized (DecodeState3.lock) {
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = oneOffTable;
            char[] chars = new char[length];
            System.arraycopy(table, offset, chars, 0, length);
            if (bytes != null) {
                char[] decoded = new char[length];
                DecodeState3.counter = 0;
                char c = '\u0000';
                while (DecodeState3.counter < length) {
                    if (bytes[DecodeState3.counter] == 1) {
                        decoded[DecodeState3.counter] = (char) (((chars[DecodeState3.counter] << 1) + 1) - c);
                    } else {
                        decoded[DecodeState3.counter] = (char) ((chars[DecodeState3.counter] << 1) - c);
                    }
                    c = decoded[DecodeState3.counter];
                    DecodeState3.counter++;
                }
                chars = decoded;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - rotation, rotation);
                System.arraycopy(copy, rotation, chars, 0, length - rotation);
            }
            if ((z ? 'V' : (char) 26) != 26) {
                char[] reversed = new char[length];
                DecodeState3.counter = 0;
                while (DecodeState3.counter < length) {
                    reversed[DecodeState3.counter] = chars[(length - DecodeState3.counter) - 1];
                    DecodeState3.counter++;
                }
                chars = reversed;
            }
            if (shift > 0) {
                DecodeState3.counter = 0;
                while (DecodeState3.counter < length) {
                    chars[DecodeState3.counter] = (char) (chars[DecodeState3.counter] - params[2]);
                    DecodeState3.counter++;
                }
            }
            str = new String(chars);
        }
        return str;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static char[] oneOffTable = {};
}
