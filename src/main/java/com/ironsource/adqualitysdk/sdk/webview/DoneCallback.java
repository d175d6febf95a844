/*
 * Callback interface whose single method takes no arguments and returns nothing.
 */
package com.ironsource.adqualitysdk.sdk.webview;

public interface DoneCallback {
    void onDone();
}
