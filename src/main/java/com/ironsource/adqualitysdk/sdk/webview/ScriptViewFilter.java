/*
 * Adapts an Invocable into an AdConfig2 view test. accept invokes it with Session.access$21000's
 * result, the session and a list holding only the view, and returns the result's asBoolean.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.view.View;

import java.util.Collections;

final class ScriptViewFilter implements AdConfig2 {
  private Session session;
  private Invocable invocable;

  ScriptViewFilter(Session session, Invocable invocable) {
    this.session = session;
    this.invocable = invocable;
  }

  @Override
  public final boolean accept(View view) {
    return invocable.invoke(Session.access$21000(session), session, Collections.<Object>singletonList(view))
            .asBoolean();
  }
}
