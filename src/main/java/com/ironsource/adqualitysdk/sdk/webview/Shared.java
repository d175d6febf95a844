/*
 * Static char, int counter and lock object, all shared by every caller.
 */
package com.ironsource.adqualitysdk.sdk.webview;

public final class Shared {
    public static char marker;
    public static int counter;
    public static final Object lock = new Object();
}
