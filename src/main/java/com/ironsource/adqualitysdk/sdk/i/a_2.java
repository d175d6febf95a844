/*
 * Holds a shared static int together with a lock object.
 */
package com.ironsource.adqualitysdk.sdk.i;

public final class a_2 {
    public static int ｋ;
    public static final Object lock = new Object();
}
