/*
 * Constant expression node that stores one value of type T and returns it in a new EvalResult on
 * every evaluation, ignoring scope and context.
 */
package com.ironsource.adqualitysdk.sdk.webview;

/**
 * Expression that evaluates to a constant value.
 *
 * @param <T> type of the constant value
 */
public class ValueHolder<T> extends Expression {
    private T value;

    public ValueHolder(T value, Token token) {
        super(token);
        this.value = value;
    }

    @Override
    public final EvalResult evaluate(Scope scope, EvalContext evalContext) {
        return new EvalResult(this.value);
    }

    @Override
    public String toString() {
        // A null value prints as the text null through string concatenation.
        String str = this.value + "";
        return str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality requires the exact same runtime class, so a BooleanValue and a plain
        // ValueHolder holding the same Boolean are unequal. The token is not compared.
        if (obj != null && getClass() == obj.getClass()) {
            ValueHolder<?> other = (ValueHolder<?>) obj;
            T ownValue = this.value;
            Object otherValue = other.value;
            if (ownValue != null) {
                return ownValue.equals(otherValue);
            }
            if (otherValue == null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        T ownValue = this.value;
        if (ownValue != null) {
            return ownValue.hashCode();
        }
        // A null value hashes to 0, which stays consistent with equals treating two null-valued
        // holders as equal.
        return 0;
    }
}
