package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

final class ScriptFunctions$1 implements ArgsFunction {
    private Invocable invocable;
    private Context2 scope;
    private Session context;

    ScriptFunctions$1(final Invocable invocable, final Context2 scope, final Session context) {
        this.invocable = invocable;
        this.scope = scope;
        this.context = context;
    }

    @Override
    public final Object invoke(List<Object> args) {
        return invocable.invoke(scope, context, args).value();
    }

}
