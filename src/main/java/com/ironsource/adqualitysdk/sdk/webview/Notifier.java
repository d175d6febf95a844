/*
 * Callback interface with one method that takes no arguments and returns nothing.
 */
package com.ironsource.adqualitysdk.sdk.webview;

public interface Notifier {
    void notifyReady();
}
