/*
 * Deferred report posted by ScriptEventCallback. execute calls Session.access$17900 with the first
 * boolean false and the stored flag as the second, using the callback's session, name and
 * arguments.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

final class ScriptEventTask extends BaseRecord {

    private ScriptEventCallback outer;
    private String eventName;
    private boolean flag;
    private List args;

    ScriptEventTask(ScriptEventCallback outer, String eventName, boolean flag, List args) {
        this.outer = outer;
        this.eventName = eventName;
        this.flag = flag;
        this.args = args;
    }

    @Override
    public final void execute() {
        Session.access$17900(this.outer.session, eventName, false, flag, args);
    }
}
