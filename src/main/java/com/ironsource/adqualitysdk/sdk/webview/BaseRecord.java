/*
 * Abstract class with no members, adding nothing to CrashReportingRunnable.
 */
package com.ironsource.adqualitysdk.sdk.webview;

public abstract class BaseRecord extends CrashReportingRunnable {
}
