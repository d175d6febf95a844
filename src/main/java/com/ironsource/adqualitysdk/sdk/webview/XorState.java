/*
 * Shared key and index for unscramble, touched only while holding lock.
 */
package com.ironsource.adqualitysdk.sdk.webview;

public final class XorState {

    public static final Object lock = new Object();

    public static int key;
    public static int position;
}
