package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

final class ScriptFunctions$2 extends CrashReportingRunnable {
    private List args;
    private Invocable invocable;
    private Context2 scope;
    private Session context;

    ScriptFunctions$2(final List args, final Invocable invocable, final Context2 scope, final Session context) {
        this.args = args;
        this.invocable = invocable;
        this.scope = scope;
        this.context = context;
    }

    // The runnable itself is passed to the script as its first argument.
    @Override
    public final void execute() {
        args.add(0, this);
        invocable.invoke(scope, context, args);
        args.remove(0);
    }

}
