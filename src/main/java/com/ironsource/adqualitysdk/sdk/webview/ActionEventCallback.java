/*
 * Passes an event built by ActionEventTask to that task's listener. The task posts this runnable
 * with ThreadUtils.runOnMainThread, so the listener runs on the main thread.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import org.json.JSONObject;

final class ActionEventCallback extends CrashReportingRunnable {

    private ActionEventTask parent;
    private JSONObject event;
    ActionEventCallback(final ActionEventTask parent, final JSONObject event) {
        this.parent = parent;
        this.event = event;
    }

    @Override public final void execute() {
        parent.listener.onEventGenerated(event);
    }
}
