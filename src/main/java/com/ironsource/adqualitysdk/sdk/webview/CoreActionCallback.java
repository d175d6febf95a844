package com.ironsource.adqualitysdk.sdk.webview;

/**
 * Action callback that calls back into the core when invoked.
 */
final class CoreActionCallback implements ActionDispatcher.ActionCallback {

    /**
     * Holds the setup object, not the core, so owner.core is read each time onAction runs.
     */
    private AdQualityCoreSetup owner;

    CoreActionCallback(AdQualityCoreSetup owner) {
        this.owner = owner;
    }

    @Override
    public final void onAction() {
        // Each invocation forwards to whatever core the owner holds at that moment.
        AdQualityCore.access$39500(owner.core);
    }

}
