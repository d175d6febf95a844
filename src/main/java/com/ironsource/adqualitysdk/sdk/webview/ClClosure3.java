/*
 * Record whose execute forwards the stored session, event name and arguments to
 * Session.access$17900 with the flags false and true.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

final class ClClosure3 extends BaseRecord {
    private Session session;
    private String eventName;
    private List args;

    ClClosure3(Session session, String eventName, List args) {
        this.session = session;
        this.eventName = eventName;
        this.args = args;
    }

    @Override
    public final void execute() {
        Session.access$17900(session, eventName, false, true, args);
    }
}
