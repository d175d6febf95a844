/*
 * Callback pair for a task starting and stopping, without task details.
 */
package com.ironsource.adqualitysdk.sdk.webview;

public interface TaskListener {
    void onTaskStarted();

    void onTaskStopped();
}
