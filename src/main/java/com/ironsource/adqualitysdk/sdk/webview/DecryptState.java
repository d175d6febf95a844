/*
 * Holds a shared lock object and two public static int counters.
 */
package com.ironsource.adqualitysdk.sdk.webview;

public final class DecryptState {
    public static final Object lock = new Object();
    public static int countA = 0;
    public static int countB;
}
