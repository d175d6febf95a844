/*
 * Crash-reporting runnable that, when executed, passes its event name and arguments to
 * ClClosure5.access$17900 on the stored ClClosure5.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

final class ClClosure5x3 extends CrashReportingRunnable {
    private ClClosure5 outer;
    private String eventName;
    private List args;

    ClClosure5x3(ClClosure5 outer, String eventName, List args) {
        this.outer = outer;
        this.eventName = eventName;
        this.args = args;
    }

    @Override
    public final void execute() {
        ClClosure5.access$17900(outer, eventName, args);
    }
}
