/*
 * Single-method callback whose completion hook may throw UnsupportedEncodingException.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.io.UnsupportedEncodingException;

public interface Callback {
    void onComplete() throws UnsupportedEncodingException;
}
