/*
 * Implements every ViewEventHandler callback with an empty body, so wherever a handler is
 * required, passing this one makes all shown, hidden, tapped, scrolled and focused events be
 * ignored.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import org.json.JSONObject;

/**
 * {@link ViewEventHandler} whose callbacks do nothing.
 *
 * @see ViewEventHandler
 */
final class NoOpViewEventHandler implements ViewEventHandler<Object, Object> {
    /**
     * No argument is read, so null payloads, models or states are accepted without error.
     */
    @Override
    public final void onViewShown(JSONObject jsonObject, Object dataModel, Object loggerState) {}

    /**
     * The four-argument overloads also take a second data model and still do nothing.
     */
    @Override
    public final void onViewShown(JSONObject jsonObject, Object dataModel, Object secondDataModel, Object loggerState) {}

    @Override
    public final void onViewHidden(JSONObject jsonObject,  Object dataModel, Object loggerState) {}

    @Override
    public final void onViewHidden(JSONObject jsonObject,  Object dataModel, Object secondDataModel, Object loggerState) {}

    @Override
    public final void onViewTapped(JSONObject jsonObject, Object dataModel, Object loggerState) {}

    @Override
    public final void onViewScrolled(JSONObject jsonObject, Object dataModel, Object loggerState) {}

    @Override
    public final void onViewScrolled(JSONObject jsonObject, Object dataModel, Object secondDataModel, Object loggerState) {}

    @Override
    public final void onViewFocused(JSONObject jsonObject, Object dataModel, Object loggerState) {}
}
