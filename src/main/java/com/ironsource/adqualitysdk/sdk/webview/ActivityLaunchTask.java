/*
 * Runs as a crash-reporting task that hands its stored activity to ActivityHelper.prepare when the
 * task executes.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;

final class ActivityLaunchTask extends CrashReportingRunnable {
    private Activity activity;

    ActivityLaunchTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void execute() throws Exception {
        ActivityHelper.prepare(this.activity);
    }
}
