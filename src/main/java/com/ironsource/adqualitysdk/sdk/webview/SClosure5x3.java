package com.ironsource.adqualitysdk.sdk.webview;

/**
 * Action callback that calls back into the core when invoked.
 */
final class SClosure5x3 implements ActionDispatcher.ActionCallback {

    private AdQualityCoreSetup owner;

    SClosure5x3(AdQualityCoreSetup owner) {
        this.owner = owner;
    }

    @Override
    public final void onAction() {
        AdQualityCore.access$39500(owner.core);
    }

}
