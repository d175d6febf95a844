package com.ironsource.adqualitysdk.sdk.webview;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

/**
 * Forwards SDK initialization results to the core.
 */
final class CoreInitListener implements ISAdQualityInitListener {


    /**
     * Both callbacks read owner.core only when initialization reports back. The core notified is
     * the one the owner holds then, not at construction.
     */
    private AdQualityCoreSetup owner;

    CoreInitListener(AdQualityCoreSetup owner) {
        this.owner = owner;
    }

    /**
     * Handles SDK initialization failure.
     *
     * @param errorType The type of initialization error.
     * @param message Descriptive error message.
     */
    @Override
    public final void adQualitySdkInitFailed(final ISAdQualityInitError errorType, final String message) { AdQualityCore.access$40000(owner.core, errorType, message); }

    /**
     * Handles successful SDK initialization.
     */
    @Override
    public final void adQualitySdkInitSuccess() { AdQualityCore.access$33800(owner.core); }
}
