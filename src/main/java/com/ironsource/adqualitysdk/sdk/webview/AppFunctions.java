package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.view.KeyEvent;

import java.util.List;

import org.json.JSONObject;

/**
 * Interface to configure and get information from the App
 */
public final class AppFunctions extends BaseFunction {
    private static int cipherKey = 118;

    /**
     * Creates a JS object which can be used to call the native classes
     */
    public static BridgeCommandHandler createJsObject() {
        return new BridgeCommandHandler();
    }

    /**
     * Notifies internal listeners of an event
     * @param args 0. event name
     *             1. event data
     */
    public static Object sendEvent(Session bridge, List<Object> args) {
        bridge.onEvent(getArg(args, 0, String.class), getArg(args, 1, JSONObject.class));
        return null;
    }

    private static String getStrDecoded(int xorKey, boolean reverse, int length, int rotation, String str) {
        char[] dataBuffer = (str != null) ? str.toCharArray() : null;
        synchronized (DecodeState.lock) {
            char[] temp = new char[length];
            for (DecodeState.index = 0; DecodeState.index < length; ++DecodeState.index) {
                DecodeState.scratchChar = dataBuffer[DecodeState.index];
                temp[DecodeState.index] = (char) (DecodeState.scratchChar + xorKey);
                temp[DecodeState.index] = (char) (temp[DecodeState.index] - cipherKey);
            }
            if (rotation > 0) {
                DecodeState.scratchInt = rotation;
                char[] swapBuffer = new char[length];
                System.arraycopy(temp, 0, swapBuffer, 0, length);
                System.arraycopy(swapBuffer, 0, temp, length - DecodeState.scratchInt, DecodeState.scratchInt);
                System.arraycopy(swapBuffer, DecodeState.scratchInt, temp, 0, length - DecodeState.scratchInt);
            }
            if (reverse) {
                char[] reversed = new char[length];
                for (DecodeState.index = 0; DecodeState.index < length; ++DecodeState.index) {
                    reversed[DecodeState.index] = temp[length - DecodeState.index - 1];
                }
                temp = reversed;
            }
            return new String(temp);
        }
    }

    /**
     * Registers a callback that forwards events to the named function, if it exists
     */
    public final Object addCallback(Session bridge, List<Object> args, Scope scope) {
        String name = getArg(args, 0, String.class);
        Function callback = bridge.getFunction(name);
        if (callback != null) {
            // Add callback
            bridge.addTransformer(new CallbackWrapper(callback, scope, bridge));
        }
        return null;
    }

    /**
     * Gets the Storage instance
     * @return Storage instance
     */
    public static Object getStorage(Session context) {
        return context.getStorage();
    }

    /**
     * Gets the app context
     * @return the app context
     */
    public static Object getContext(Session context) {
        return context.getContext();
    }

    /**
     * Gets the current time
     * @return the current time
     */
    public static long getTime(Session context) {
        return context.getTools().currentTime();
    }

    /**
     * Gets the config object
     * @return the config object
     */
    public static JSONObject getConfig(Session context) {
        return context.getTools().getConfig();
    }

    /**
     * Gets the current activity
     * @return the current activity
     */
    public static Activity getActivity(Session context) {
        return context.getTools().getActivity();
    }

    /**
     * Gets the session id from the storage
     */
    public static String getSessionId(Session context) {
        return context.getStorage().getSessionId();
    }

    /**
     * Gets the user agent from the storage
     */
    public static String getUserAgent(Session context) {
        return context.getStorage().getUserAgent();
    }

    /**
     * Decodes the constant returned by this function
     */
    public static String getKey() {
        return getStrDecoded(168 - ImageFormat.getBitsPerPixel(0), false, KeyEvent.getDeadChar(0, 0) + 5,
                KeyEvent.getDeadChar(0, 0) + 4, "").intern();
    }

    /**
     * Gets the settings
     * @return JSONObject of the settings
     */
    public static JSONObject getSettings() {
        return ServiceLocator.getInstance().getSettings();
    }

    /**
     * Invoke the method
     */
    public final Object handleCall(List<Object> args) {
        String eventName = getArg(args, 0, String.class);
        List<Object> eventData = getList(args, 1);
        AdUnitManager adUnitManager = AdQualityCore.getInstance().getManager();
        if (adUnitManager == null) {
            return null;
        }
        adUnitManager.notifyAdUnits(eventName, eventData);
        return null;
    }
}
