/*
 * Bridges the untyped ViewEventHandler callbacks to typed hooks: each onView method casts the
 * target to View and the host to Activity and calls the matching handle method. Each handle method
 * has an empty body that a subclass overrides for just the events it needs. The four-argument
 * callbacks pass their extra object through without a cast.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

/**
 * Adapter for {@link ViewEventHandler} that casts the target to a {@link View} and the
 * host to an {@link Activity} and passes them to overridable methods that do nothing
 * by default.
 */
public class ViewEventAdapter implements ViewEventHandler<Object, Object> {

    /**
     * Holds no state, so all behaviour comes from overriding the handle methods.
     */
    public ViewEventAdapter() {
    }

    @Override
    public void onViewShown(JSONObject payload, Object target, Object host) {
       // The casts throw ClassCastException for a target that is not a View or a host that is not
       // an Activity, while null values pass the cast unchanged.
       handleViewShown(payload, (View) target, (Activity) host);
    }
    /**
     * Empty by default, so any event that a subclass does not override is dropped.
     */
    public void handleViewShown(JSONObject object, View view,Activity activity) {

    }
    @Override
    public void onViewShown(JSONObject payload, Object target, Object extra, Object host) {
        // The extra argument is forwarded as a plain Object, with no cast or check.
        handleViewShownWithTarget(payload, (View) target, extra, (Activity) host);
    }
    public void handleViewShownWithTarget(JSONObject object, View view, Object extra,Activity activity) {

    }
    @Override
    public void onViewHidden(JSONObject payload, Object target, Object host) {
        handleViewHidden(payload, (View) target, (Activity) host);
    }
    public void handleViewHidden(JSONObject object, View view,Activity activity) {

    }
    @Override
    public void onViewHidden(JSONObject payload, Object target, Object extra, Object host) {
        handleViewHiddenWithTarget(payload, (View) target, extra, (Activity) host);
    }
    public void handleViewHiddenWithTarget(JSONObject object, View view, Object extra,Activity activity) {

    }
    @Override
    public void onViewTapped(JSONObject payload, Object target, Object host) {
        handleViewTapped(payload, (View) target, (Activity) host);
    }
    public void handleViewTapped(JSONObject object, View view,Activity activity) {

    }
    @Override
    public void onViewScrolled(JSONObject payload, Object target, Object host) {
        handleViewScrolled(payload, (View) target, (Activity) host);
    }
    public void handleViewScrolled(JSONObject object, View view,Activity activity) {

    }
    @Override
    public void onViewScrolled(JSONObject payload, Object target, Object extra, Object host) {
        handleViewScrolledWithTarget(payload, (View) target, extra, (Activity) host);
    }
    public void handleViewScrolledWithTarget(JSONObject object, View view, Object extra,Activity activity) {

    }
    @Override
    public void onViewFocused(JSONObject payload, Object target, Object host) {
        // As with every callback here, the handle method runs on the caller's thread, since no
        // Handler or executor is involved.
        handleViewFocused(payload, (View) target, (Activity) host);
    }
    public void handleViewFocused(JSONObject object, View view,Activity activity) {

    }
}
