package com.ironsource.adqualitysdk.sdk.webview;

public final class CipherState2 {

    public static final Object lock = new Object();

    public static int cipherKey;
    public static int position;
}
