/*
 * Builds an error identifier and hands the error to the session tools' logger, reading optional
 * details and an error flag from arguments whose meaning depends on their types.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.view.ViewConfiguration;

import java.util.List;

import org.json.JSONObject;

/**
 * Error logging functions
 */
public final class LogFunctions extends BaseFunction {

    /**
     * Logs an error
     * @param args 0. Error event name
     *             1. The internal exception object
     *             2. Optional details JSON or error flag
     *             3. Optional error flag (when details are given)
     * @return Null
     */
    public static Object logError(Session context, List<Object> args) {
        String tag =  getArg(args,0, String.class);
        // The identifier is the session name, a decoded separator and the tag's hash in hex; a tag
        // "a" hashes to 97, giving the suffix "61".
        String errorId = context.getName() + xorString("", 64399 - (ViewConfiguration.getScrollBarSize() >> 8)).intern() + Integer.toHexString(tag.hashCode());
        Throwable e = getArg(args, 1, Throwable.class);
        if(args.size() > 2) {
            JSONObject details = null;
            boolean isError = false;
            if(hasArg(args,2,JSONObject.class)) {
                details = getArg(args, 2, JSONObject.class);
                if(args.size() > 3) {
                    // The flag at index 3 is read only when index 2 holds JSON, and anything other
                    // than a Boolean leaves it false.
                    isError = hasArg(args,3,Boolean.class) ? (Boolean)getArg(args,3,Boolean.class) : false;
                }
            } else {
                // Without JSON at index 2, the details stay null and index 2 is read as the flag
                // instead.
                isError = hasArg(args,2,Boolean.class) && getArg(args,2,Boolean.class);
            }
            context.getTools().logError(context.getName(), tag, errorId, e, details, isError);
        } else {
            // A call with two arguments always logs with no details and the flag false.
            context.getTools().logError(context.getName(), tag, errorId, e, null, false);
        }
        return null;
    }

    /**
     * Only the low 16 bits take effect, because each result is cast to char.
     */
    private static long cipherKey = -7045378096287462580L;

    /**
     * Each character is XORed with its position times the key and with cipherKey; the position and
     * key live in shared static state, which is why the loop is synchronized on XorState.lock.
     */
    private static String xorString(final String str, final int key) {
        char[] dataBuffer = str != null ? str.toCharArray() : null;
        synchronized (XorState.lock) {
            XorState.key = key;
            char[] result = new char[dataBuffer.length];
            for (XorState.position = 0; XorState.position < dataBuffer.length; XorState.position++) {
                result[XorState.position] = (char) ((int)(dataBuffer[XorState.position] ^ XorState.position * XorState.key ^ cipherKey));
            }
            return new String(result);
        }
    }
}
