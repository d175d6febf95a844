/*
 * Callback reporting a failed Payload, with or without an error message.
 */
package com.ironsource.adqualitysdk.sdk.webview;

public interface FailureListener {
    void onFailure(Payload payload);
    void onFailure(Payload payload, String errorMessage);
}
