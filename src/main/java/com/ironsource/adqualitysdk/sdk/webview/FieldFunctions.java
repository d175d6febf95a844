/*
 * Exposes reflective field lookups to bridge callers, with every method unpacking positional
 * arguments from the list and passing them to the session's tools object, which does the actual
 * search. getFields and findField pick their path from the runtime type of the first argument: a
 * Class selects a class-based lookup, and anything else is treated as an instance. getFieldCache
 * returns the builder used to make the search configuration that getField, getFields and findField
 * take as their second argument.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Interface to handle field operations
 */
public final class FieldFunctions extends BaseFunction {
    /**
     * get a field
     */
    public static Field getField(Session bridge, List<Object> args) {
        Class clazz = getArg(args, 0, Class.class);
        FieldSearchConfig config = getArg(args, 1, FieldSearchConfig.class);
        return bridge.getTools().getField(clazz, config);
    }

    /**
     * get a field cache
     */
    public static FieldSearchConfig.Builder getFieldCache(Session bridge) {
        return bridge.getTools().fieldFilterBuilder();
    }
    /**
     * gets fields (by filter) or list of all fields in class (or instance)
     */
    public static List<Field> getFields(Session bridge, List<Object> args) {
        List<Field> result;
        // args.get(0) is read directly, so an empty argument list throws instead of returning an
        // empty result.
        if(args.get(0) instanceof Class) {
            if(args.size() > 1) {
                Class clazz = getArg(args, 0, Class.class);
                FieldSearchConfig config = getArg(args, 1, FieldSearchConfig.class);
                result = bridge.getTools().getFields(clazz, config);
            } else {
                // A class given without a search configuration yields an empty list, not every
                // field of the class.
                return new ArrayList<>();
            }
        } else {
            Object obj = getArg(args, 0, Object.class);
            // The accessible flag defaults to false when only the instance is passed.
            boolean accessible = args.size() > 1 && getArg(args, 1, Boolean.class);
            Field[] fields = bridge.getTools().getObjectFields(obj, accessible);
            // A null array from the tools becomes an empty list, so this branch never returns
            // null.
            if(fields == null) {
                result = new ArrayList<>();
            } else {
                // Arrays.asList gives a fixed-size view backed by the array, so callers cannot add
                // or remove fields.
                result = Arrays.asList(fields);
            }
        }
        return result;
    }

    /**
     * find a field
     * - find field in class by type or by filter
     * - find field in instance by class
     */
    public static Field findField(Session bridge, List<Object> args) {
        Field resultField;
        if(args.get(0) instanceof Class) {
            Class clazz = getArg(args, 0, Class.class);
            // A Class in the second slot means a search by field type; anything else there is read
            // as a search configuration and resolved exactly as getField does.
            if(args.get(1) instanceof Class) {
                Class type = getArg(args, 1, Class.class);
                resultField = bridge.getTools().findFieldOfType(clazz, type);
            } else {
                FieldSearchConfig config = getArg(args,1, FieldSearchConfig.class);
                resultField = bridge.getTools().getField(clazz, config);
            }
        } else {
            // Instances only support a search by type, so the second argument must be a Class
            // here.
            Object obj = getArg(args, 0, Object.class);
            Class type = getArg(args, 1, Class.class);
            resultField = bridge.getTools().findObjectFieldOfType(obj, type);
        }
        return resultField;
    }

    /**
     * get a field by class and field name
     */
    public static Field getFieldByName(Session bridge, List<Object> args) {
        Class clazz = getArg(args, 0, Class.class);
        String name = getArg(args, 1, String.class);
        return bridge.getTools().getFieldByName(clazz, name);
    }
}
