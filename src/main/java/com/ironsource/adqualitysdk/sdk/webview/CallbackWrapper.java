package com.ironsource.adqualitysdk.sdk.webview;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * Callback wrapper used for calling js callbacks
 */
final class CallbackWrapper implements JsonTransformer {

    private Session bridge;
    private Scope jsonSession;
    private Function callback;

    /**
     * The constructor
     * @param callback the function to call
     * @param jsonCallback the scope to call the function in
     * @param bridge the bridge
     */
    CallbackWrapper(Function callback, Scope jsonCallback, Session bridge) {
        this.callback = callback;
        this.jsonSession = jsonCallback;
        this.bridge = bridge;
    }

    /**
     * Passes the event to the JS callback
     * @param event - event name
     * @param data - event data
     * @return result JS callback result
     */
    @Override
    public final JSONObject transform(String event, JSONObject data) {
        List args = Arrays.asList(event, data);
        ExecutionResult result = callback.call(jsonSession, bridge, args);
        return (JSONObject) result.getValue();
    }

}
