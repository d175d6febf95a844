/*
 * Holds one listener of any type, fixed at construction, and returns it from Supplier's
 * getListener; null is stored as given.
 */
package com.ironsource.adqualitysdk.sdk.webview;

public class ListenerWrapper<T> implements Supplier<T> {
    private T listener;

    public ListenerWrapper(T listener) {
        this.listener = listener;
    }

    @Override
    public final T getListener() {
        return this.listener;
    }
}
