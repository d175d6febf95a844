package com.ironsource.adqualitysdk.sdk.webview;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

/**
 * Checks running tasks through the RunningTask API and reports the top activity
 * of tasks whose base activity belongs to a tracked package.
 */
public final class RunningTaskFinisher extends TaskMonitor {

    public RunningTaskFinisher(Context context, TaskListener listener) {
        super(context, listener);
    }

    @Override
    public final void processTasks() {
        for (ActivityManager.RunningTaskInfo task : activityManager.getRunningTasks(10)) {
            if (task != null && isTrackedPackage(task.baseActivity.getPackageName())) {
                ComponentName baseActivity = task.baseActivity;
                onTaskStopped(task.topActivity);
            }
        }
    }
}
