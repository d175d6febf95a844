/*
 * Handler bound to a given Looper that routes one message code back to its owning
 * LocalBroadcaster.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class MessageHandler extends Handler {
    private LocalBroadcaster owner;

    MessageHandler(LocalBroadcaster localBroadcaster, Looper looper) {
        super(looper);
        this.owner = localBroadcaster;
    }

    @Override
    public final void handleMessage(Message message) {
        // Code 1 passes the owner to LocalBroadcaster.access$17900 on this handler's Looper
        // thread, and every other code falls through to default Handler handling.
        if (message.what != 1) {
            super.handleMessage(message);
        }
        else {
            LocalBroadcaster.access$17900(this.owner);
        }
    }
}
