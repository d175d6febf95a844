/*
 * Wraps an ActionCallback as a task, so its invoke call is deferred until the task is executed.
 */
package com.ironsource.adqualitysdk.sdk.webview;

final class ReportCompleteTask extends CrashReportingRunnable {
    private ActionCallback callback;

/**
 * Invokes the given callback.
 */

    ReportCompleteTask(ActionCallback action)
    {
        callback = action;
    }

    @Override
    public final void execute()
    {
        callback.invoke();
    }
}
