/*
 * Abstract base for nodes that execute within a Scope and EvalContext.
 */
package com.ironsource.adqualitysdk.sdk.webview;

public abstract class StatementNode {
    public abstract EvalResult execute(Scope scope, EvalContext evalContext);
}
