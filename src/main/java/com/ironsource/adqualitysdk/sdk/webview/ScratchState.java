/*
 * Holds one lock object plus public static char, int and byte fields for shared scratch use.
 */
package com.ironsource.adqualitysdk.sdk.webview;

public final class ScratchState {
    public static final Object lock = new Object();

    public static char charA;
    public static char charB;
    public static int intA;
    public static int intB;
    public static byte flagByte;
}
