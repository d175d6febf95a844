/*
 * On a timeout, clears the manager's handler queue and posts a single new DelayedHideTask. The
 * task runs at once if the manager reports ready for that timeout or the immediate flag is set;
 * otherwise it runs after the manager's delay.
 */
package com.ironsource.adqualitysdk.sdk.webview;

final class TimedCallback implements TimeoutListener {
    private boolean immediate;
    /**
     * Read by DelayedHideTask to run the check and the failure handling.
     */
    final AdQualityManager manager;


    TimedCallback(AdQualityManager adQualityManager, boolean iReadyCheck) {
        manager = adQualityManager;
        immediate = iReadyCheck;
    }

    @Override
    public final void onTimeout(int timeoutInSeconds) {
        // A null token removes every callback and message on that handler, not only earlier
        // DelayedHideTasks.
        AdQualityManager.getHandler(manager).removeCallbacksAndMessages(null);

        long delayInMillis = (AdQualityManager.isReady(manager, timeoutInSeconds) || immediate) ? 0L : AdQualityManager.getDelay(manager);

        AdQualityManager.getHandler(manager).postDelayed(new DelayedHideTask(this), delayInMillis);
    }
}
