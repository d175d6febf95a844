/*
 * Forwards Activity background and foreground transitions to the manager as named events. Each
 * event carries a JSON object holding the activity's class name. Both callbacks build that payload
 * through buildActivityJson. Event names and the JSON key come from decodeString, which
 * unscrambles text with the static key under a shared lock. The static stateIndex and counter
 * fields are rewritten on each call and are shared by all instances.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

final class ActivityEventLogger implements ActivityStateListener {

    /**
     * Receives every event; set once in the constructor and never replaced.
     */
    private AdQualityManager manager;

/**
 * Passes the app's Activity lifecycle events to the manager together with the activity class name.
 */
    private static long key = -974076571779626852L;
    /**
     * Kept in 0..127 by the % 128 updates in each method; static, so all instances share it, and
     * it is written without a lock.
     */
    private static int stateIndex = 0;
    private static int counter = 1;
    ActivityEventLogger(AdQualityManager adQualityManager)
    {
        manager = adQualityManager;
    }

    @Override
    public final void onBackground(Activity activity)
    {
        int n = stateIndex + 111;
        counter = n % 128;
        // The payload is built fresh for each call; if putting the class name fails, the event is
        // still sent with an empty object rather than skipped.
        manager.sendActivityEvent(decodeString("", KeyEvent.keyCodeFromString("")).intern(), buildActivityJson(activity));
        int n3 = stateIndex + 123;
        counter = n3 % 128;
        int n4 = n3 % 2 != 0 ? 0 : 1;
        if (n4 != 1) {
            return;
        }
        int n5 = 88 / 0;
    }

    @Override
    public final void onForeground(Activity activity)
    {
        int n = counter + 99;
        stateIndex = n % 128;
        // Same flow as onBackground, with a name decoded at a different offset, so the two
        // transitions arrive as distinct events.
        manager.sendActivityEvent(decodeString("", ViewConfiguration.getKeyRepeatDelay() >> 16).intern(), buildActivityJson(activity));
        int n3 = stateIndex + 69;
        counter = n3 % 128;
    }

    private static JSONObject buildActivityJson(Activity activity)
    {
        JSONObject jSONObject = new JSONObject();
        try {

            // getName() gives the fully qualified name, so activities with the same simple name in
            // different packages stay distinguishable.
            jSONObject.put(decodeString("", android.os.Process.getThreadPriority(0) + 20 >> 6).intern(), activity.getClass().getName());
            int n = stateIndex + 9;
            counter = n % 128;
        }
        catch (JSONException e)
        {
            // A JSONException is only logged; the method still returns the object, which then
            // lacks the class-name entry.
            Logger.logError(decodeString("", Gravity.getAbsoluteGravity(0, 0)).intern(), decodeString("", ViewConfiguration.getPressedStateDuration() >> 16).intern());
        }
        int n6 = counter + 87;
        stateIndex = n6 % 128;
        int n5 = n6 % 2 != 0 ? 66 : 96;
        if (n5 != 96) {
            ((ActivityEventLogger) null).superHashCode();
            return jSONObject;
        }
        return jSONObject;
    }

    /**
     * Lets StringDecoderState.permuteChars reorder the input using key and offset. It then XORs
     * each char from index 4 on with the char at index % 4 and with (index - 4) * key cut to a
     * char. For example, index 6 is XORed with decoded[2] and with 2 * key. The first four chars
     * only seed the XOR and are dropped from the result.
     */
    private static String decodeString(String s, int offset) {
        char[] input = s != null ? s.toCharArray() : (char[]) null;
        // writeIndex and readIndex are static fields of StringDecoderState; the lock keeps
        // concurrent decodes from overwriting each other's loop position.
        synchronized (StringDecoderState.lock) {
            char[] decoded = StringDecoderState.permuteChars(key, input, offset);
            StringDecoderState.writeIndex = 4;

            while (StringDecoderState.writeIndex < decoded.length) {
                StringDecoderState.readIndex = StringDecoderState.writeIndex - 4;
                decoded[StringDecoderState.writeIndex] = (char) (decoded[StringDecoderState.writeIndex] ^ decoded[StringDecoderState.writeIndex % 4] ^ StringDecoderState.readIndex * key);
                StringDecoderState.writeIndex++;
            }

            return new String(decoded, 4, decoded.length - 4);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
