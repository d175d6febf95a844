/*
 * Implements ac's WebView method by delegating directly to kd.ｋ.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.webkit.WebView;

final class aa extends ac {
    @Override
    final Object ﾒ(WebView webView) {
        return kd.ｋ(webView);
    }
}
