/*
 * Holds a JSON body and a name, and produces its Payload only when createTask runs, by posting
 * them through HttpRequester.postJson.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import org.json.JSONObject;

final class JsonTaskFactory implements EventDispatcher.TaskFactory {
    private JSONObject json;
    private String name;

    JsonTaskFactory(JSONObject json, String name) {
        this.json = json;
        this.name = name;
    }

    @Override
    public final Payload createTask() {
        return HttpRequester.postJson(this.json, this.name);
    }
}
