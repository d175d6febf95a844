/*
 * Receives a named event and its argument list; ScriptEventCallback implements it.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

public interface ScriptCallback {
    public void call(String eventName, List<Object> args);
}
