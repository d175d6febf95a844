/*
 * Forwards received broadcasts to a script function, calling it with the stored arguments followed
 * by this receiver, the Context and the Intent. In synchronous mode it calls at once inside
 * onReceive; otherwise it posts a ReceiveTask, which builds the same argument list later through
 * invokeFunction.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

final class ReceiverBroadcast extends BroadcastReceiver {

    final List args;

    private ViewEventBindings owner;

    final Scope scope;

    private boolean synchronous;

    final Function function;

    final EvalContext evalContext;

    ReceiverBroadcast(ViewEventBindings owner, boolean synchronous, Function function, Scope scope, EvalContext evalContext, List args) {
        this.owner = owner;
        this.synchronous = synchronous;
        this.function = function;
        this.scope = scope;
        this.evalContext = evalContext;
        this.args = args;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (synchronous) {
            function.invoke(scope, evalContext, ViewEventBindings.appendArgs(args, new Object[]{this, context, intent}));
        } else {
            evalContext.post(new ReceiveTask(this, context, intent));
        }
    }

    /**
     * Shared call used by the deferred path so the argument order matches the synchronous branch:
     * base args, then receiver, context, intent.
     */
    static void invokeFunction(ReceiverBroadcast receiver, Function function, Scope scope, EvalContext evalContext, List list, Context context, Intent intent) {
        function.invoke(scope, evalContext, ViewEventBindings.appendArgs(list, new Object[]{receiver, context, intent}));
    }
}
