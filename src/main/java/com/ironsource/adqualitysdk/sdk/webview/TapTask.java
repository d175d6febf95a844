/*
 * Posted tap task that calls the GestureTapListener's function with its scope and context and the
 * argument list that already holds the listener and motion event.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

final class TapTask extends CrashReportingRunnable {
    private GestureTapListener outer;

    private List list;

    TapTask(GestureTapListener outer, List list) {
        this.outer = outer;
        this.list = list;
    }

    @Override
    public final void execute() {
        outer.function.invoke(outer.scope, outer.evalContext, list);
    }
}
