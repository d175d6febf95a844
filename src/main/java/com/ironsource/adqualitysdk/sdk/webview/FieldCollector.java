/*
 * Declares one method that returns the reflected fields of an object.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.lang.reflect.Field;

public interface FieldCollector {
    Field[] fieldsOf(Object obj);
}
