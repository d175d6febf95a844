/*
 * Predicate over a Subject: accept returns whether it is taken.
 */
package com.ironsource.adqualitysdk.sdk.webview;

public interface Target {
    boolean accept(Subject<?> subject);
}
