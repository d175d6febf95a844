/*
 * Callback pair for a view being attached or detached, given the view.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.view.View;

public interface ViewAttachListener {

    void onViewAttached(View view);

    void onViewDetached(View view);
}
