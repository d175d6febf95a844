/*
 * Bridges a readiness notification back into a pending send: when notified, it removes itself from
 * the dispatcher's connector and then re-runs the dispatch with its saved listener and task
 * factory.
 */
package com.ironsource.adqualitysdk.sdk.webview;

final class CompletionAdapter implements Notifier {
    private SendTask outer;
    private FailureListener listener;
    private EventDispatcher.TaskFactory factory;

    CompletionAdapter(SendTask sendTask, FailureListener failureListener, EventDispatcher.TaskFactory taskFactory) {
        this.outer = sendTask;
        this.listener = failureListener;
        this.factory = taskFactory;
    }

    @Override
    public final void notifyReady() {
        EventDispatcher.connectorOf(this.outer.dispatcher).removeListener(this);
        EventDispatcher.dispatchWith(this.outer.dispatcher, this.listener, this.factory);
    }
}
