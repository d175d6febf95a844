/*
 * Deferred broadcast delivery: runs the receiver's function through invokeFunction with the
 * receiver's scope, context and base arguments plus the Context and Intent captured at receipt.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.content.Context;
import android.content.Intent;

final class ReceiveTask extends CrashReportingRunnable {

    private ReceiverBroadcast outer;

    private Context context;

    private Intent intent;

    ReceiveTask(ReceiverBroadcast outer, Context context, Intent intent) {
        this.outer = outer;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void execute() {
        ReceiverBroadcast receiver = outer;
        ReceiverBroadcast.invokeFunction(receiver, receiver.function, outer.scope, outer.evalContext, outer.args, context, intent);
    }
}
