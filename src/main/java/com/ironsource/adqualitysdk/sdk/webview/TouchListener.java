/*
 * Wraps a TouchCallback so each touch is posted to the evaluation context and handled later. The
 * wrapped callback receives the same source, view and MotionEvent.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.view.MotionEvent;
import android.view.View;

final class TouchListener implements TouchListenerWrapper.TouchCallback {

    private EvalContext evalContext;

    final TouchListenerWrapper.TouchCallback callback;

    TouchListener(EvalContext evalContext, TouchListenerWrapper.TouchCallback c) {
        this.evalContext = evalContext;
        callback = c;
    }

    @Override
    public final boolean handleTouch(final TouchListenerWrapper source, final View view, final MotionEvent motionEvent) {
        evalContext.post(new CrashReportingRunnable() {
            @Override
            public final void execute() {
                callback.handleTouch(source, view, motionEvent);
            }
        });
        // Always reports the touch as not consumed, since the callback has not run yet and its
        // result is discarded.
        return false;
    }
}
