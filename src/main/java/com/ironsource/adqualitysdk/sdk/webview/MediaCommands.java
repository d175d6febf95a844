/*
 * Unpacks script argument lists by position and hands the values to the evaluation context or its
 * host. The lookup path accepts two argument layouts. The subject path wraps a Selector's
 * predicate in a RequestFilter, so the Subject the host creates is filtered by that predicate.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.widget.VideoView;

import java.util.List;

public final class MediaCommands extends BaseFunction {

    public static Selector.Dispatcher toPair(List<Object> args) {
        return new Selector.Dispatcher(getArg(args, 0, List.class), getArg(args, 1, Integer.class));
    }

    /**
     * The two layouts are [type, criteria, value?] and [type, instance, criteria, value?], chosen
     * by whether index 1 is a FieldSearchConfig. For example, (View.class, cfg) sets only type and
     * criteria, while (View.class, v, cfg, 5) also sets instance v and value 5. With fewer than
     * two arguments all four values stay null.
     */
    public static Object callMethod(EvalContext evalContext, List<Object> args) {
        Class<?> type = null;
        FieldSearchConfig criteria = null;
        Object instance = null;
        Object value = null;
        if (args.size() > 1) {
            type = getArg(args, 0, Class.class);
            if (args.get(1) instanceof FieldSearchConfig) {
                criteria = getArg(args, 1, FieldSearchConfig.class);
                if (args.size() > 2) {
                    value = getArg(args, 2, Object.class);
                }
            } else {
                if (args.size() > 2) {
                    instance = getArg(args, 1, Object.class);
                    criteria = getArg(args, 2, FieldSearchConfig.class);
                    if (args.size() > 3) {
            			value = getArg(args, 3, Object.class);
                    }
                }
            }
        }
        return evalContext.lookup(type, instance, criteria, value);
    }
    
    /**
     * Arguments from index 2 onward become the list handed to the filter's predicate; a null
     * selector gives null instead of a Subject.
     */
    public final <T> Subject<T> buildCall(Scope scope, EvalContext evalContext, List<Object> args) {
        Object identifier = getArg(args, 0, Object.class);
        Selector selector = getArg(args, 1, Selector.class);
        List<Object> dispatchers = sliceArgs(args, 2);
        if (selector != null) {
            Rule rule = selector.create(new RequestFilter(selector, scope, evalContext, dispatchers));
            return evalContext.getHost().createSubject(identifier, rule);
        } else {
            return null;
        }
    }

    public final Object execute(Scope scope, EvalContext evalContext, List<Object> args) {
        Subject<Object> subject = buildCall(scope, evalContext, args);
        // Returns null when buildCall made no subject, so a missing selector gives null here and
        // not an error.
        return subject != null ? subject.getValue() : null;
    }
    
    public static Object findVideoView(EvalContext evalContext, List<Object> args) {
        return evalContext.wrap(getArg(args, 0, VideoView.class));
    }
}
