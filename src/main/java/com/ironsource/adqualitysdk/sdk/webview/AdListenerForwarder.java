package com.ironsource.adqualitysdk.sdk.webview;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

/**
 * Forwards ad events to the app listener held by the core, when one is set.
 */
final class AdListenerForwarder implements ISAdQualityAdListener {


    private AdQualityCoreSetup owner;

    AdListenerForwarder(AdQualityCoreSetup owner) {
        this.owner = owner;
    }

    /**
     * Forwards the ad closed event to the app listener.
     */
    @Override
    public final void adClosed(final String adNetwork, final ISAdQualityAdType adType) {
        // Events are dropped while the core has no app listener.
        if (AdQualityCore.access$28100(owner.core) != null) {
            AdQualityCore.access$28100(owner.core).adClosed(adNetwork, adType);
        }
    }

    /**
     * Forwards the ad displayed event to the app listener.
     */
    @Override
    public final void adDisplayed(final String adNetwork, final ISAdQualityAdType adType) {
        if (AdQualityCore.access$28100(owner.core) != null) {
            AdQualityCore.access$28100(owner.core).adDisplayed(adNetwork, adType);
        }
    }
}
