/*
 * Accepts a subject only when its current value is a String instance, so a null value is rejected.
 */
package com.ironsource.adqualitysdk.sdk.webview;

final class StringValueMatcher implements Target {
    StringValueMatcher() {
    }

    @Override
    public final boolean accept(Subject subject) {
        return subject.getValue() instanceof String;
    }
}
