/*
 * Static counters and key chars used as mutable decoding state, with a shared lock object to
 * synchronize on while using them.
 */
package com.ironsource.adqualitysdk.sdk.webview;

/**
 * Shared string decoding state, guarded by {@link #lock}.
 */
public final class PairDecodeState {

    public static int keyOffset;

    public static int blockIndexA;

    public static int blockIndexB;

    public static int roundIndex;

    public static char keyCharA;

    public static char keyCharB;

    public static int stepCounter;

    public static final Object lock = new Object();
}
