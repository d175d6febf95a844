/*
 * Turns confirmed single taps into script function calls, passing the stored arguments followed by
 * this listener and the motion event. In synchronous mode the function runs at once and its result
 * decides whether the tap counts as consumed; otherwise a TapTask is posted to the evaluation
 * context.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.List;

final class GestureTapListener extends GestureDetector.SimpleOnGestureListener {

    private ViewEventBindings owner;

    private List args;

    private boolean synchronous;

    final Function function;

    final Scope scope;

    final EvalContext evalContext;

    GestureTapListener(ViewEventBindings owner, List args, boolean synchronous, Function function, Scope scope, EvalContext evalContext) {
        this.owner = owner;
        this.args = args;
        this.synchronous = synchronous;
        this.function = function;
        this.scope = scope;
        this.evalContext = evalContext;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        List appendArgs = ViewEventBindings.appendArgs(args, new Object[]{this, motionEvent});
        if (synchronous) {
            return function.invoke(scope, evalContext, appendArgs).isConsumed();
        }
        evalContext.post(new TapTask(this, appendArgs));
        // A posted call has not run yet, so the tap is reported as not consumed.
        return false;
    }
}
