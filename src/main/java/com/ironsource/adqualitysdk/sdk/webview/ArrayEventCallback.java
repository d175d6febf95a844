/*
 * Passes the event built by ArrayEventTask to that task's listener. The task posts it through
 * ThreadUtils.runOnMainThread once the event object is ready.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import org.json.JSONObject;

final class ArrayEventCallback extends CrashReportingRunnable {

    private ArrayEventTask parent;
    private JSONObject event;
    ArrayEventCallback(final ArrayEventTask parent, final JSONObject event) {
        this.parent = parent;
        this.event = event;
    }

    @Override public final void execute() {
        parent.listener.onEventGenerated(event);
    }
}
