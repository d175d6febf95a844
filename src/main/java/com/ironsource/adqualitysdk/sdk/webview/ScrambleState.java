/*
 * Shared lock and position cursor that Logger.decode holds while walking char pairs.
 */
package com.ironsource.adqualitysdk.sdk.webview;

public final class ScrambleState {
    public static final Object lock = new Object();
    public static int index = 0;
}
