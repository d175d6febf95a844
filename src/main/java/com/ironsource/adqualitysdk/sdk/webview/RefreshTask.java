/*
 * Deferred step created by RefreshEventListener; when run, it asks that listener's manager to
 * refresh.
 */
package com.ironsource.adqualitysdk.sdk.webview;

final class RefreshTask extends CrashReportingRunnable {
    private RefreshEventListener parent;

    RefreshTask(RefreshEventListener refreshEventListener)
    {
        parent = refreshEventListener;
    }

    @Override
    public final void execute()
    {
        AdQualityManager.refresh(parent.outer);
    }
}
