package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

final class ClClosure8 implements ScriptCallback {
    final Session session;

    ClClosure8(Session session) {
        this.session = session;
    }

    @Override
    public final void call(String eventName, List<Object> args) {
        Session.access$17900(this.session, eventName, true, false, args);
        this.session.post(new ClClosure8x4(this, eventName, false, args), false);
        this.session.post(new ClClosure8x4(this, eventName, true, args), true);
    }
}
