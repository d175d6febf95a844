/*
 * Wraps a ClickHandler so each click is posted to the evaluation context rather than handled
 * inline. The wrapped handler later receives the same source and clicked view.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.view.View;

final class ViewClickListener implements ClickListenerWrapper.ClickHandler {

    private EvalContext evalContext;

    final ClickListenerWrapper.ClickHandler handler;

    ViewClickListener(EvalContext evalContext, ClickListenerWrapper.ClickHandler c) {
        this.evalContext = evalContext;
        handler = c;
    }

    @Override
    public final void handle(final ClickListenerWrapper source, final View view) {
        evalContext.post(new CrashReportingRunnable() {
            @Override
            public final void execute() {
                handler.handle(source, view);
            }
        });
    }
}
