package com.ironsource.adqualitysdk.sdk.webview;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

/**
 * Checks app tasks through the AppTask API and reports the top activity of
 * tasks whose base activity belongs to a tracked package.
 */
public final class AppTaskFinisher extends TaskMonitor {

    public AppTaskFinisher(Context context, TaskListener listener) {
        super(context, listener);
    }

    @Override
    public final void processTasks() {
        for (ActivityManager.AppTask task : activityManager.getAppTasks()) {
            ActivityManager.RecentTaskInfo info = task.getTaskInfo();
            if (info != null && info.baseActivity != null
                    && isTrackedPackage(info.baseActivity.getPackageName())) {
                ComponentName baseActivity = info.baseActivity;
                onTaskStopped(info.topActivity);
            }
        }
    }
}
