/*
 * Relative layout that hands each touch event headed for its children to the touch tracker before
 * normal intercept handling.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

final class TouchInterceptLayout extends RelativeLayout {

    private TouchTracker host;

    TouchInterceptLayout(TouchTracker host, Context context) {
        super(context);
        this.host = host;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning the superclass result leaves intercept decisions to RelativeLayout, so
        // observing does not change which view gets the gesture.
        TouchTracker.dispatchTouch(host, ev);
        return super.onInterceptTouchEvent(ev);
    }
}
