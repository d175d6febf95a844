package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

import org.json.JSONObject;

/**
 * JSON utilities
 */
public final class JsonFunctions extends BaseFunction {
    /**
     * Merges two JSONObjects into one
     * @param args 0. The destination
     *             1. The source
     *             2. Whether to override
     * @return Null
     */
    public static JSONObject mergeJson(Session c, List<Object> args) {
        JSONObject dest = getArg(args,0, JSONObject.class);
        JSONObject src = getArg(args,1, JSONObject.class);
        boolean override = true;
        if(args.size() > 2) {
            override = getArg(args,2, Boolean.class);
        }
        c.getTools().mergeJson(dest, src, override);
        return null;
    }

    /**
     * Transforms a JSONObject
     * @param args 0. The JSONObject
     * @return The transformed JSONObject
     */
    public static JSONObject transformJson(Session bridge, List<Object> args) {
        JSONObject str = getArg(args,0, JSONObject.class);
        return bridge.getTools().normalizeJson(str);
    }

    /**
     * Checks a JSONObject
     * @param args 0. The JSONObject
     * @return The check result
     */
    public static boolean checkJson(Session bridge, List<Object> args) {
        JSONObject obj = getArg(args,0, JSONObject.class);
        return bridge.getTools().isValidJson(obj);
    }

    /**
     * Returns the JSON data object of the bridge
     * @param bridge
     * @return
     */
    public static JSONObject getJsonData(Session bridge) {
        return bridge.getData();
    }

    /**
     * Sets a JSON
     */
    public static Object setJson(Session bridge, List<Object> args) {
        JSONObject json = getArg(args,0, JSONObject.class);
        bridge.setData(json);
        return null;
    }
}
