/*
 * Reports whether the default locale equals Locale.US exactly, so en-GB or plain en gives false.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.util.Locale;

public final class LocaleUtils {

    public static boolean isUsLocale() {
        return Locale.US.equals(Locale.getDefault());
    }
}
