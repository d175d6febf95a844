package com.ironsource.adqualitysdk.sdk.webview;

final class ReportEventErrorTask extends CrashReportingRunnable {
    private AhClosure2x1 parent;
    private Payload payload;
    private String message;

/**
 * Passes the payload and its message to the listener captured by the enclosing callback.
 */

    ReportEventErrorTask(AhClosure2x1 listener, Payload eventPayload, String text)
    {
        parent = listener;
        payload = eventPayload;
        message = text;
    }

    @Override
    public final void execute()
    {
        parent.outer.failureListener.onFailure(payload, message);
    }
}
