package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Reports foreground and background transitions of activities. Background is
 * reported 500 ms after a pause unless an activity is created, started, resumed
 * or destroyed first.
 */
public final class ActivityLifecycleTracker {

    boolean resumePending = false;

    ActivityStateListener listener;
    private Handler handler;
    private ActivityLifecycleListener callbacks;

    static boolean access$19600(ActivityLifecycleTracker tracker) {
        tracker.resumePending = true;
        return true;
    }

    public ActivityLifecycleTracker(final ActivityStateListener listener) {
        this.listener = listener;

        handler = new Handler(Looper.getMainLooper());

        /*
         * Activity lifecycle callback wrapper.
         */
        callbacks = new ActivityLifecycleAdapter() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (resumePending) {
                    resumePending = false;
                    if (ActivityLifecycleTracker.this.listener != null) {
                        ActivityLifecycleTracker.this.listener.onForeground(activity);
                    }
                }
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivityPaused(final Activity activity) {
                handler.postDelayed(new DelayedResumeTask(ActivityLifecycleTracker.this, activity), 500L);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // a stop follows the pause of an app going to the background: its report stays due
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                // as on a stop, the report stays due
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                handler.removeCallbacksAndMessages(null);
            }
        };
        ActivityTracker.getInstance().register(callbacks);
    }

    public final void dispose() {
        handler.removeCallbacksAndMessages(null);

        if (callbacks != null) {
            ActivityTracker.getInstance().unregister(callbacks);
            callbacks = null;
        }
    }
}
