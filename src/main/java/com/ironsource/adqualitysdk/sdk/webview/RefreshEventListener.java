package com.ironsource.adqualitysdk.sdk.webview;

import org.json.JSONObject;

class RefreshEventListener implements EventListener {
    final AdQualityManager outer;


/**
 * Tracks the generated event and hands it to the manager together with a follow-up refresh task.
 */

    RefreshEventListener(AdQualityManager adQualityManager)
    {
        outer = adQualityManager;
    }

    @Override
    public void onEventGenerated(JSONObject jSONObject)
    {
        AdQualityManager.getTracker(outer).track(jSONObject);

        AdQualityManager.refreshWith(outer, jSONObject, new RefreshTask(this));
    }
}
