/*
 * Reports each call three times. It calls Session.access$17900 at once with flags true and false,
 * then posts two ScriptEventTasks whose flag, false and then true, is both post's second argument
 * and the task's second boolean.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

final class ScriptEventCallback implements ScriptCallback {
    final Session session;

    ScriptEventCallback(Session session) {
        this.session = session;
    }

    @Override
    public final void call(String eventName, List<Object> args) {
        Session.access$17900(this.session, eventName, true, false, args);
        this.session.post(new ScriptEventTask(this, eventName, false, args), false);
        this.session.post(new ScriptEventTask(this, eventName, true, args), true);
    }
}
