/*
 * Base for binary arithmetic nodes. evaluate runs the left child and then the right, converts each
 * result to a Number, and passes both to the subclass's apply, wrapping its return value in an
 * EvalResult.
 */
package com.ironsource.adqualitysdk.sdk.webview;

public abstract class ArithmeticExpression extends BinaryExpression {
    public ArithmeticExpression(Expression operand1, Expression operand2,
            Token startToken) {
        super(operand1, operand2, startToken);
    }

    @Override
    public final EvalResult evaluate(Context2 contextAware, Session session) {
        return new EvalResult(apply(getLeft().execute(contextAware, session).toNumber(), getRight().execute(contextAware, session).toNumber()));
    }

    public abstract Number apply(Number number, Number number2);
}
