/*
 * Deferred half of an ActivityStateEventListener report. When run, it repeats Session.access$17900
 * for the stored name and activity with the first flag false, using the listener's session.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;

import java.util.Collections;

final class ActivityStateEventTask extends CrashReportingRunnable {
    private ActivityStateEventListener outer;
    private String eventName;
    private Activity activity;

    ActivityStateEventTask(ActivityStateEventListener outer, String eventName, Activity activity) {
        this.outer = outer;
        this.eventName = eventName;
        this.activity = activity;
    }

    @Override
    public final void execute() throws Exception {
        Session.access$17900(outer.session, eventName, false, false, Collections.singletonList(activity));
    }
}
