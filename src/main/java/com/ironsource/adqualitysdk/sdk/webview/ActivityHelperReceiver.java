package com.ironsource.adqualitysdk.sdk.webview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * BroadcastReceiver that hands every received intent to {@link ActivityHelper}.
 */
final class ActivityHelperReceiver extends BroadcastReceiver {
    /**
     * Nothing is filtered here. Every received intent goes to ActivityHelper.handleIntent.
     */
    @Override
    public final void onReceive(final Context context, final Intent intent) { ActivityHelper.handleIntent(intent); }
}
