package com.ironsource.adqualitysdk.sdk.webview;

import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

/**
 * Reflection helpers
 */
public final class ReflectFunctions extends BaseFunction {

    /**
     * invokes through reflection
     * @param args
     *  0. Class - target class
     *  1. List<Object> - parameters
     *  2. List<Class> - parameter types
     * @return The result, or null on failure
     */
    public static Object invokeMethod(Session bridge, List<Object> args) {
        Class clazz = getArg(args, 0, Class.class);
        List<Object> parameters = new ArrayList<>();

        if (args.size() > 1) {
            parameters = getArg(args, 1, List.class);
        }

        List<Class<?>> parameterTypes = null;
        if (args.size() > 2) {
            parameterTypes = getArg(args, 2, List.class);
        }

        Object result = null;
        try {
            if (parameterTypes != null) {
                Class<?>[] paramTypes = new Class[parameterTypes.size()];
                parameterTypes.toArray(paramTypes);
                result = FieldUtils.invokeWithTypes(clazz, parameters, paramTypes);
            } else {
                result = FieldUtils.invoke(clazz, parameters);
            }
        } catch (Exception e) {
            String callError = decodeString(null, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127, null,
                    "").intern() + clazz.getName() +
                    decodeString(null, 127 - (ViewConfiguration.getPressedStateDuration() >> 16), null,
                            "").intern() + parameters +
                    (parameterTypes != null ? decodeString(null, ExpandableListView.getPackedPositionGroup(0L) + 127,
                            null, "").intern() + parameterTypes : "");
            ErrorLogger.report(bridge.getStorage().getSource(), callError, e);
            return null;
        }
        return result;
    }

    private static boolean useBytes = true;
    private static boolean useChars = true;
    private static int decodeShift = 29;
    private static char[] decodeTable = {};

    private static String decodeString(int[] codes, int offset, String str, String secret) {
        try {
            byte[] bytes = secret != null ? secret.getBytes("") : null;
            char[] buffer = str != null ? str.toCharArray() : null;
            synchronized (DecryptState.lock) {
                char[] table = decodeTable;
                int shift = decodeShift;
                if (useBytes) {
                    DecryptState.countA = bytes.length;
                    char[] chars = new char[DecryptState.countA];
                    for (DecryptState.countB = 0; DecryptState.countB < DecryptState.countA; DecryptState.countB++){
                        chars[DecryptState.countB] = (char)(table[bytes[DecryptState.countA - 1 - DecryptState.countB] + offset] - shift);
                    }
                    return new String(chars);
                } else if (useChars) {
                    DecryptState.countA = buffer.length;
                    char[] chars = new char[DecryptState.countA];
                    for (DecryptState.countB = 0; DecryptState.countB < DecryptState.countA; DecryptState.countB++){
                        chars[DecryptState.countB] = (char)(table[buffer[DecryptState.countA - 1 - DecryptState.countB] - offset] - shift);
                    }
                    return new String(chars);
                } else {
                    DecryptState.countA = codes.length;
                    char[] chars = new char[DecryptState.countA];
                    for (DecryptState.countB = 0; DecryptState.countB < DecryptState.countA; DecryptState.countB++){
                        chars[DecryptState.countB] = (char)(table[codes[DecryptState.countA - 1 - DecryptState.countB] - offset] - shift);
                    }
                    return new String(chars);
                }
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        //noinspection unchecked
        throw (T) t;
    }

    /**
     * Constructs a character from the given list of arguments.
     *
     * @param args a list whose first argument (index 0) is a Number holding the character value.
     *
     * @return the character for that value.
     */
    public static char toChar(List<Object> args) {
        char result = (char) ((Number) getArg(args, 0, Number.class)).intValue();
        return result;
    }

    /**
     * Returns the array class whose component type is the class at index 0 of the given list.
     *
     * @param args a list of objects containing a {@code Class} at index 0.
     * @return the array class of that component type.
     */
    public static Class getArrayClass(List<Object> args) {
        return Array.newInstance(getArg(args, 0, Class.class), 0).getClass();
    }

    /**
     * Checks whether a matching method is found for the object, name and arguments.
     *
     * @param args 0. The object, 1. The method name, 2. The arguments
     * @return {@code true} if a method is found; {@code false} otherwise
     */
    public static boolean isInvocable(List<Object> args) {
        Object scratchObject = getArg(args, 0, Object.class);
        String stx = getArg(args, 1, String.class);
        List list = getArg(args, 2, List.class);
        if (FieldUtils.findMethod(scratchObject, stx, list) != null) {
            return true;
        } else {
            return false;
        }
    }
}
