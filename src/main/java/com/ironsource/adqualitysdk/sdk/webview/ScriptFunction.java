/*
 * Contract for a named callable given arguments, a ScriptCallback and a Context2.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

public interface ScriptFunction {
    public Object execute(String name, List<Object> args, ScriptCallback callback, Context2 scriptContext);
}
