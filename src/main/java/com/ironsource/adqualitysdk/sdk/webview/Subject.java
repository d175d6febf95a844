/*
 * Exposes a reflected Field together with a value of type T.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.lang.reflect.Field;

public interface Subject<T> {
    Field getField();

    T getValue();
}
