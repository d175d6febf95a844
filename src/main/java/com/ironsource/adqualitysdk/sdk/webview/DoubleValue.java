package com.ironsource.adqualitysdk.sdk.webview;

/**
 * Expression that evaluates to a constant double value.
 */
public final class DoubleValue extends ValueHolder<Double> {
    /**
     * The value may be null, and equality and hashing then follow ValueHolder's null rules.
     */
    public DoubleValue(Double d, Token token) {
        super(d, token);
    }
}
