package com.ironsource.adqualitysdk.sdk.webview;

final class ReportEventTask extends CrashReportingRunnable {
    private AhClosure2x1 parent;
    private Payload payload;

/**
 * Passes the payload to the listener captured by the enclosing callback.
 */

    ReportEventTask(AhClosure2x1 listener, Payload eventPayload)
    {
        parent = listener;
        payload = eventPayload;
    }

    @Override
    public final void execute()
    {
        parent.outer.failureListener.onFailure(payload);
    }
}
