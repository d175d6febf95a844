/*
 * Sends the background report that the tracker schedules after a pause, when no later lifecycle
 * callback has cleared the handler within the delay.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;

final class DelayedResumeTask extends CrashReportingRunnable {

    private ActivityLifecycleTracker owner;
    private Activity activity;

    DelayedResumeTask(ActivityLifecycleTracker owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        // Sets resumePending first, so the next resume of any activity reports foreground.
        ActivityLifecycleTracker.access$19600(owner);
        if (owner.listener != null) {
            owner.listener.onBackground(activity);
        }
    }
}
