/*
 * Callback interface receiving one string value and returning nothing.
 */
package com.ironsource.adqualitysdk.sdk.webview;

public interface ValueListener {
    void onValue(String str);
}
