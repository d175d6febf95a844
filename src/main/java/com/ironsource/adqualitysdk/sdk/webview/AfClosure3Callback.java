package com.ironsource.adqualitysdk.sdk.webview;

import org.json.JSONObject;

final class AfClosure3Callback extends CrashReportingRunnable {

    private AfClosure3 parent;
    private JSONObject event;
    AfClosure3Callback(final AfClosure3 parent, final JSONObject event) {
        this.parent = parent;
        this.event = event;
    }

    @Override public final void execute() {
        parent.listener.onEventGenerated(event);
    }
}
