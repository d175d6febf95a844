/*
 * Accepts a Subject only when the selector's predicate passes for it, given the scope, evaluation
 * context and dispatcher arguments captured when the filter was built.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

final class RequestFilter implements Target {
    private Selector source;
    private Scope context;
    private EvalContext bridge;
    private List args;

    RequestFilter(Selector selector, Scope scope, EvalContext evalContext, List args) {
        source = selector;
        context = scope;
        bridge = evalContext;
        this.args = args;
    }

    @Override
    public final boolean accept(Subject req) {
        return source.getPredicate().test(req, context, bridge, args);
    }
}
