/*
 * Wraps a Long value and its Token in the generic ValueHolder.
 */
package com.ironsource.adqualitysdk.sdk.webview;

public final class LongValue extends ValueHolder<Long> {

    public LongValue(Long value, Token token) {
        super(value, token);
    }
}
