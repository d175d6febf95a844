/*
 * Evaluates an index access in which the left child supplies the key and the right child the
 * container, and the container's runtime type picks the lookup. JSONObject and Map look up by the
 * key's value, while JSONArray, List and object arrays use the key converted to an int.
 * Unsupported containers and any exception are logged through ErrorLogger with the session tag and
 * yield an EvalResult holding null. The labeled blocks carry the JSONObject, Map and array results
 * out of the try to their own return statements.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.view.View;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonIndexExpression extends AccessExpression {

    private static long keyLong = 22716250132563311L;

    private static int stateA = 0;
    private static int stateB = 1;

    public JsonIndexExpression(Expression left, Expression right, Token startToken) {
        super(left, right, startToken);
    }

    @Override
    public final EvalResult evaluate(Context2 context2, Session session) {
        // The key is evaluated before the container, so any side effects run left first.
        EvalResult keyResult = getLeft().execute(context2, session);
        EvalResult objectResult;
        objectLookup: {
            EvalResult mapResult;
            mapLookup: {
                EvalResult arrayResult;
                arrayLookup: {
                    try {
                        Object obj = getRight().execute(context2, session).getValue();
                        if (obj instanceof JSONObject) {
                            // JSONObject.opt returns null for a missing name instead of throwing;
                            // a key that is not a String throws ClassCastException and lands in
                            // the catch below.
                            objectResult = new EvalResult(((JSONObject) obj).opt((String) keyResult.getValue()));
                            break objectLookup;
                        }
                        if (obj instanceof JSONArray) {
                            // JSONArray.opt returns null for an index out of range, so index 5 of
                            // a 3-element array gives a null result rather than an error.
                            return new EvalResult(((JSONArray) obj).opt(keyResult.toNumber().intValue()));
                        }
                        if (obj instanceof Map) {
                            // The raw key value is used, so a missing key or a key of another type
                            // gives a null result.
                            mapResult = new EvalResult(((Map) obj).get(keyResult.getValue()));
                            break mapLookup;
                        }
                        if (obj instanceof List) {
                            // An index out of range on a standard List throws, and the catch logs
                            // it and returns a null result.
                            return new EvalResult(((List) obj).get(keyResult.toNumber().intValue()));
                        }
                        // A null container throws NullPointerException on getClass, which the
                        // catch handles like any other failure.
                        if (obj.getClass().isArray()) {
                            // Only arrays of a reference type pass this cast; a primitive array
                            // such as int[] throws ClassCastException and is caught.
                            arrayResult = new EvalResult(((Object[]) obj)[keyResult.toNumber().intValue()]);
                            break arrayLookup;
                        }
                        // Reached for any other container type; the message embeds this
                        // expression, its location and the container itself.
                        ErrorLogger.log(session.getTag(), decryptString("", View.resolveSizeAndState(0, 0, 0) + 1).intern() + this + getLocation() + decryptString("", View.resolveSize(0, 0) + 1).intern() + obj, null);
                    } catch (Exception e) {
                        ErrorLogger.log(session.getTag(), decryptString("", 1 - Color.argb(0, 0, 0, 0)).intern() + this + getLocation(), e);
                    }
                    // Common exit for both the logged unsupported case and a caught exception.
                    return new EvalResult(null);
                }
                int i5 = stateA + 5;
                stateB = i5 % 128;
                if (i5 % 2 == 0) {
                    // throws NullPointerException on purpose
                    ((JsonIndexExpression) null).superHashCode();
                }
                return arrayResult;
            }
            int i3 = stateB + 99;
            stateA = i3 % 128;
            if (i3 % 2 != 0) {
                // throws NullPointerException on purpose
                ((JsonIndexExpression) null).superHashCode();
            }
            return mapResult;
        }
        int i = stateB + 117;
        stateA = i % 128;
        return objectResult;
    }

    /**
     * Passes the input through StringDecoderState.permuteChars with keyLong. From index 4 on, each
     * char is XORed with one of the first four chars and with (index minus 4) times keyLong. The
     * first four chars act only as a seed and are dropped from the result.
     */
    private static String decryptString(String str, int i) {
        char[] charArray;
        if (str != null) {
            charArray = str.toCharArray();
        } else {
            charArray = null;
        }
        // The read and write indexes are static StringDecoderState fields, so decoding holds its
        // lock throughout.
        synchronized (StringDecoderState.lock) {
            char[] cArr = charArray;
            char[] charArray2 = StringDecoderState.permuteChars(keyLong, cArr, i);
            StringDecoderState.writeIndex = 4;
            while (StringDecoderState.writeIndex < charArray2.length) {
                StringDecoderState.readIndex = StringDecoderState.writeIndex - 4;
                charArray2[StringDecoderState.writeIndex] = (char) ((charArray2[StringDecoderState.writeIndex] ^ charArray2[StringDecoderState.writeIndex % 4]) ^ (StringDecoderState.readIndex * keyLong));
                StringDecoderState.writeIndex++;
            }
            return new String(charArray2, 4, charArray2.length - 4);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
