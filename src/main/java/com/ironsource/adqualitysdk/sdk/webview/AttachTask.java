/*
 * Deferred attach or detach call: when the evaluation context runs it, it invokes the chosen
 * function with the listener's scope and context and the argument list built before posting.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

final class AttachTask extends CrashReportingRunnable {
    private AttachStateListener outer;

    private Function function;

    private List list;

    AttachTask(AttachStateListener outer, Function function, List list) {
        this.outer = outer;
        this.function = function;
        this.list = list;
    }

    @Override
    public final void execute() {
        function.invoke(outer.scope, outer.evalContext, list);
    }
}
