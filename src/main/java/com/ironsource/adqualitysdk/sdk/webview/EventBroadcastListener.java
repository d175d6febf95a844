/*
 * Passes each received event JSON to BroadcastSender under Keys.eventKey, with a value taken from
 * the core as the first argument.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import org.json.JSONObject;

class EventBroadcastListener implements EventListener {


    private AdQualityCoreSetup owner;

    EventBroadcastListener(AdQualityCoreSetup owner) {
        this.owner = owner;
    }
    @Override
    public void onEventReceived(final JSONObject data) { BroadcastSender.send(AdQualityCore.access$30600(owner.core), Keys.eventKey, data); }
}
