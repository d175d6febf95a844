/*
 * Static adapters that let script code reach the session's bridge. Each one unpacks its positional
 * arguments with argAs, turns any java.util.List argument into a JSONArray, and forwards to one
 * method of session.getBridge(), returning that result unchanged. invokeValueCall is the only one
 * that chooses among several bridge methods, based on the runtime types of its arguments.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonBridgeFunctions extends AbstractValue {
    public static String invokeNamedString(Session session, List<Object> args) {
        return session.getBridge().resolve(argAs(args, 0, String.class));
    }

    public static String invokeValueCall(Session session, List<Object> args) {
        // A Class first argument is checked first and means a static call named by the second
        // argument; otherwise the first argument is the target object.
        if (args.get(0) instanceof Class) {
            Class cls = argAs(args, 0, Class.class);
            return session.getBridge().invokeStatic(cls, argAs(args, 1, String.class));
        }
        Object target = argAs(args, 0, Object.class);
        // For an instance target, the second argument decides the call: a List is wrapped into a
        // JSONArray, a JSONArray is passed as is, and anything else must be a String naming what
        // to invoke.
        if (args.get(1) instanceof List) {
            return session.getBridge().invokeArray(target, new JSONArray(argAs(args, 1, List.class)));
        }
        if (args.get(1) instanceof JSONArray) {
            return session.getBridge().invokeArray(target, argAs(args, 1, JSONArray.class));
        }
        return session.getBridge().invokeNamed(target, argAs(args, 1, String.class));
    }

    public static String invokeStringPair(Session session, List<Object> args) {
        return session.getBridge().lookup(argAs(args, 0, String.class), argAs(args, 1, String.class));
    }

    public static int invokeIntPair(Session session, List<Object> args) {
        return session.getBridge().count(argAs(args, 0, String.class), argAs(args, 1, String.class));
    }

    public static List<String> invokeListPair(Session session, List<Object> args) {
        return session.getBridge().lookupAll(argAs(args, 0, String.class), argAs(args, 1, String.class));
    }

    public static List<String> invokeListWithIndex(Session session, List<Object> args) {
        // The third argument must be an Integer; it is unboxed into the int index the bridge
        // expects.
        return session.getBridge().collect(argAs(args, 0, Object.class), argAs(args, 1, List.class), argAs(args, 2, Integer.class).intValue());
    }

    public static List<String> invokeStringOrList(Session session, List<Object> args) {
        String name = argAs(args, 0, String.class);
        // A String second argument picks the String overload of collect; any other value is
        // treated as a List and converted to a JSONArray.
        if (args.get(1) instanceof String) {
            return session.getBridge().collect(name, argAs(args, 1, String.class));
        }
        return session.getBridge().collect(name, new JSONArray(argAs(args, 1, List.class)));
    }

    public static String invokeStringWithJsonArray(Session session, List<Object> args) {
        return session.getBridge().lookupArray(argAs(args, 0, String.class), new JSONArray(argAs(args, 1, List.class)));
    }

    public static boolean invokeBoolWithJsonArray(Session session, List<Object> args) {
        return session.getBridge().test(argAs(args, 0, String.class), new JSONArray(argAs(args, 1, List.class)));
    }

    public static String invokeObjectWithJsonArray(Session session, List<Object> args) {
        return session.getBridge().evaluateArray(argAs(args, 0, JSONObject.class), new JSONArray(argAs(args, 1, List.class)));
    }

    public static String invokeStringWithList(Session session, List<Object> args) {
        return session.getBridge().evaluateArray(argAs(args, 0, String.class), new JSONArray(argAs(args, 1, List.class)));
    }
}
