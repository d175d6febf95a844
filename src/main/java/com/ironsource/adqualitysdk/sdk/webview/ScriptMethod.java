/*
 * Like ScriptFunction, but runs against a Session instead of a callback.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

public interface ScriptMethod {
  public Object executeOn(Session session, String name, List<Object> args, Context2 scriptContext);
}
