/*
 * Defers a single-argument onFailure call: when it runs as a crash-reporting task, it passes the
 * stored Payload to the stored FailureListener.
 */
package com.ironsource.adqualitysdk.sdk.webview;

final class SubmitTask extends CrashReportingRunnable {
    private FailureListener listener;
    private Payload request;

    SubmitTask(FailureListener failureListener, Payload payload) {
        this.listener = failureListener;
        this.request = payload;
    }

    @Override
    public final void execute() throws Exception {
        this.listener.onFailure(this.request);
    }
}
