/*
 * Callback that takes a list of arguments and returns one object result.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

public interface ArgsFunction {
    Object invoke(List<Object> obj);
}
