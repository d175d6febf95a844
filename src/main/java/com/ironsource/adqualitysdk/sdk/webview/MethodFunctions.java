package com.ironsource.adqualitysdk.sdk.webview;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Interface to handle method filtering operations
 */

public final class MethodFunctions extends BaseFunction {
    /**
     * get a method
     * @param bridge the bridge
     * @param args 0. The method class / object to search in
     *             1. The method filter
     * @return The filtered method
     */
    public static Method getMethod(Session bridge, List<Object> args) {
        ClassDescriptor filter = getArg(args, 1, ClassDescriptor.class);
        if(args.get(0) instanceof Class) {
            Class clazz = getArg(args, 0, Class.class);
            return bridge.getTools().getMethod(clazz, filter);
        } else {
            Object object = getArg(args,0, Object.class);
            return bridge.getTools().getObjectMethod(object, filter);
        }
    }

    /**
     * get a method cache
     */
    public static ClassDescriptor.Builder getMethodCache(Session bridge) {
        return bridge.getTools().methodFilterBuilder();
    }
    /**
     * gets methods (by filter) in class (or instance)
     * @param bridge the bridge
     * @param args 0. The method class / object to search in
     *             1. The method filter
     * @return The filtered methods
     */
    public static List<Method> getMethods(Session bridge, List<Object> args) {
        ClassDescriptor filter = getArg(args, 1, ClassDescriptor.class);
        if(args.get(0) instanceof Class) {
            Class clazz = getArg(args, 0, Class.class);
            return bridge.getTools().getMethods(clazz, filter);
        } else {
            Object object = getArg(args,0, Object.class);
            return bridge.getTools().getObjectMethods(object, filter);
        }

    }
}
