/*
 * Posted to the main looper by TouchTracker, it adds the transparent overlay to the parent at full
 * size. It then registers the parent's layout-change listener.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

final class OverlayAttachRunnable extends CrashReportingRunnable {
    private View.OnLayoutChangeListener listener;
    private ViewGroup parent;
    private RelativeLayout overlay;
    OverlayAttachRunnable(ViewGroup group, RelativeLayout layout,
                final View.OnLayoutChangeListener listener) {
        super();
        parent = group;
        overlay = layout;
        this.listener = listener;
    }

    @Override
    public void execute() {

        // Attach the overlay over the whole parent
        parent.addView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        // Listen for layout changes.
        parent.removeOnLayoutChangeListener(listener);
        // Removing the listener first means repeated runs on the same parent never register it
        // twice.
        parent.addOnLayoutChangeListener(listener);
    }
}
