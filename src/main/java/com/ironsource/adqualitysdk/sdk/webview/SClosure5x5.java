package com.ironsource.adqualitysdk.sdk.webview;

import org.json.JSONObject;

class SClosure5x5 implements EventListener {


    private AdQualityCoreSetup owner;

    SClosure5x5(AdQualityCoreSetup owner) {
        this.owner = owner;
    }
    @Override
    public void onEventReceived(final JSONObject data) { BroadcastSender.send(AdQualityCore.access$30600(owner.core), Keys.eventKey, data); }
}
