/*
 * Calls onEventReceived with the one stored JSON event on each element of the stored list, casting
 * every element to EventReceivedListener.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

final class NotifyListenersTask extends CrashReportingRunnable
{
    private JSONObject event;
    private List listeners;

/**
 * Delivers the received event to every listener in the list.
 */

    NotifyListenersTask(List list, JSONObject json)
    {
        listeners = list;
        event = json;
    }

    @Override
    public final void execute()
    {
        // The list is iterated live, so changing it during the loop can raise
        // ConcurrentModificationException, and any element of another type fails the cast.
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext())
        {
            ((EventReceivedListener) iterator.next()).onEventReceived(event);
        }
    }
}
