package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;

import java.util.Collections;

final class ClClosure7x4 extends CrashReportingRunnable {
    private ClClosure7 outer;
    private String eventName;
    private Activity activity;

    ClClosure7x4(ClClosure7 outer, String eventName, Activity activity) {
        this.outer = outer;
        this.eventName = eventName;
        this.activity = activity;
    }

    @Override
    public final void execute() throws Exception {
        Session.access$17900(outer.session, eventName, false, false, Collections.singletonList(activity));
    }
}
