/*
 * Handles a generated event in two steps. It first records the event with the manager's tracker.
 * It then hands the event to the event generator, along with a session made from the manager's
 * session key. An AhClosure2x1 wrapping this listener receives the outcome, and the stored array,
 * list and failure listener stay reachable to it through this object.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class EventGeneratedListener implements EventListener {
    final AdQualityManager outer;
    final JSONArray array;
    final List list;
    final FailureListener failureListener;

    EventGeneratedListener(AdQualityManager adQualityManager, JSONArray jsonArray, List eventList, FailureListener listener)
    {
        outer = adQualityManager;
        array = jsonArray;
        list = eventList;
        failureListener = listener;

    }

    @Override
    public void onEventGenerated(JSONObject jSONObject)
    {
        AdQualityManager.getTracker(outer).track(jSONObject);
        AdQualityManager.getEventGenerator(outer).process(AdQualityManager.getSessionFactory(outer).create(AdQualityManager.getSessionKey(outer)), jSONObject, new AhClosure2x1(this));
    }
}
