package com.ironsource.adqualitysdk.sdk.webview;

import org.json.JSONObject;

final class AfClosure2Callback extends CrashReportingRunnable {

    private AfClosure2 parent;
    private JSONObject event;
    AfClosure2Callback(final AfClosure2 parent, final JSONObject event) {
        this.parent = parent;
        this.event = event;
    }

    @Override public final void execute() {
        parent.listener.onEventGenerated(event);
    }
}
