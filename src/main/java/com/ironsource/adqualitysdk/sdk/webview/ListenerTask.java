/*
 * Posted task that calls the owning ListenerSource's function with that source's scope and
 * evaluation context and the argument list captured when the task was built.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

final class ListenerTask extends CrashReportingRunnable {
    private ListenerSource owner;
    private List args;

    ListenerTask(ListenerSource owner, List args) {
        this.owner = owner;
        this.args = args;
    }

    @Override
    public final void execute() {
        owner.function.invoke(owner.scope, owner.evalContext, args);
    }
}
