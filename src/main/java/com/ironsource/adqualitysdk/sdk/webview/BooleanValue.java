package com.ironsource.adqualitysdk.sdk.webview;

/**
 * Expression that evaluates to a constant boolean value.
 */
public final class BooleanValue extends ValueHolder<Boolean> {
    /**
     * The value may be null, and equality and hashing then follow ValueHolder's null rules.
     */
    public BooleanValue(Boolean bool, Token token) {
        super(bool, token);
    }
}
