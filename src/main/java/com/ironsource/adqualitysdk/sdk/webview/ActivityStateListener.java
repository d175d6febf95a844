package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;

/**
 * Listens for app foreground and background transitions.
 */
public interface ActivityStateListener {

    /**
     * Called when app moves to foreground.
     */
    void onForeground(Activity activity);

    /**
     * Called when app moves to background.
     */
    void onBackground(Activity activity);
}
