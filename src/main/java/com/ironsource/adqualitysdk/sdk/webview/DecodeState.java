/*
 * Static scratch fields for the decoder in StringLiteralExpression. Callers must hold lock while
 * they use index, scratchChar or scratchInt.
 */
package com.ironsource.adqualitysdk.sdk.webview;

public final class DecodeState {
    public static final Object lock = new Object();

    public static int index;
    public static int scratchChar;
    public static int scratchInt;
}
