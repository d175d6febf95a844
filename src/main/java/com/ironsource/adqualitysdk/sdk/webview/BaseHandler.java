package com.ironsource.adqualitysdk.sdk.webview;

public abstract class BaseHandler {
    public abstract EvalResult execute(Scope scope, EvalContext evalContext);
}
