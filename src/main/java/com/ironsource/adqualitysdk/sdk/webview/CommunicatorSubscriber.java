/*
 * Implements an AppLovin communicator subscriber that reports the identifier given at construction
 * and ignores every message it receives.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.communicator.AppLovinCommunicatorSubscriber;

final class CommunicatorSubscriber implements AppLovinCommunicatorSubscriber {

    private String communicatorId;

    CommunicatorSubscriber(String communicatorId) {
        this.communicatorId = communicatorId;
    }

    @Override
    public final String getCommunicatorId() {
        return communicatorId;
    }

    /**
     * The body is empty, so messages are accepted and dropped without being read.
     */
    @Override
    public final void onMessageReceived(AppLovinCommunicatorMessage appLovinCommunicatorMessage) {
    }
}
