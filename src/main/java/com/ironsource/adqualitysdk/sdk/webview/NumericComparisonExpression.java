/*
 * Base for comparison nodes. evaluate runs both children, parses each value's toString as a
 * BigDecimal and passes the sign of compareTo to matchesCompareResult. When parsing fails, for
 * example on a null value or non-numeric text, compareFallback receives the raw values instead.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.math.BigDecimal;

public abstract class NumericComparisonExpression extends BinaryExpression {
    public NumericComparisonExpression(Expression left, Expression right,
            Token startToken) {
        super(left, right, startToken);
    }

    @Override
    public final EvalResult evaluate(Context2 contextAware, Session session) {
        Object leftValue = getLeft().execute(contextAware, session).getValue();
        Object rightValue = getRight().execute(contextAware, session).getValue();
        try {
            // BigDecimal.compareTo ignores scale, so "2.0" and "2" compare as 0, and Long and
            // Double operands compare by numeric value.
            return new EvalResult(matchesCompareResult(new BigDecimal(leftValue.toString()).compareTo(new BigDecimal(rightValue.toString()))));
        } catch (Exception e) {
            // Whatever compareFallback throws is not caught here and propagates to the caller of
            // evaluate.
            return new EvalResult(compareFallback(leftValue, rightValue));
        }
    }

    abstract boolean matchesCompareResult(int compare);

    abstract boolean compareFallback(Object left, Object right);
}
