/*
 * Orders two strings by ReflectionLock.compareStrings; an element that is not a String fails the
 * cast with ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.util.Comparator;

final class StringComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return ReflectionLock.compareStrings((String) o1, (String) o2);
    }
}
