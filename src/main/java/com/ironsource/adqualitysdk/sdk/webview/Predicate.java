/*
 * Predicate decides whether a field accessor qualifies, using an optional type check followed by
 * an optional script function. The type check looks at either the field's declared type or its
 * current value. The function is looked up by name in the session and called with the accessor
 * placed in front of the caller's arguments. PredicateBuilder fills in one Predicate instance.
 * Each type method replaces the check set before it, so only the last one called applies.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.util.ArrayList;
import java.util.List;

public final class Predicate {
    private String functionName;
    private Predicate.TypeCheck check;

    /**
     * Returns false as soon as a set check fails. The result is true when no function name is set
     * or the session has no function under that name, so an empty predicate accepts every
     * accessor.
     */
    public final boolean test(FieldAccessor fieldAccessor, Context2 context2, Session session, List<Object> list) {

        if (check != null && !check.matches(fieldAccessor)) {
            return false;
        }
        Invocable function;
        boolean asBoolean;
        if ((functionName != null) && ((function = session.getFunction(functionName)) != null)) {
            // The list is copied so the caller's list is left as it was. The accessor goes at
            // index 0, so arguments [a, b] reach the function as [accessor, a, b].
            List<Object> arrayList2 = new ArrayList<>(list);

            arrayList2.add(0, fieldAccessor);
            asBoolean = function.invoke(context2, session, arrayList2).asBoolean();
        } else {
            asBoolean = true;
        }
        return asBoolean;
    }


    public static final class PredicateBuilder {
        private Predicate predicate;

        public PredicateBuilder() {
            predicate = new Predicate();
        }

        public final PredicateBuilder assignableFrom(Class cls) {
            predicate.check = new AssignablePredicate(cls);
            return this;
        }

        public final PredicateBuilder exactType(Class cls) {

            predicate.check = new ExactTypePredicate(cls);
            return this;
        }

        public final PredicateBuilder instanceOf(Class cls) {
            predicate.check = new ClassInstancePredicate(cls);
            return this;
        }

        public final PredicateBuilder functionName(String str) {
            predicate.functionName = str;
            return this;
        }

        /**
         * Returns the builder's own instance, not a copy, so later builder calls still change a
         * Predicate that was already built.
         */
        public final Predicate build() {
            Predicate predicate = this.predicate;
            return predicate;
        }
    }



    abstract static class TypeCheck {
        private Class type;

        TypeCheck(Class cls) {
            type = cls;
        }

        final Class getType() {
            Class cls = type;
            return cls;
        }

        abstract boolean matches(FieldAccessor fieldAccessor);
    }

    static final class AssignablePredicate extends TypeCheck {
        AssignablePredicate(Class cls) {
            super(cls);
        }

        @Override
        public final boolean matches(FieldAccessor fieldAccessor) {
            Class cls = getType();
            // Matches when the field's declared type is cls or a subtype of it. For example, a
            // check on Object accepts a String field but not an int field.
            return cls.isAssignableFrom(fieldAccessor.getField().getType());
        }
    }

    static final class ExactTypePredicate extends TypeCheck {
        ExactTypePredicate(Class cls) {
            super(cls);
        }

        @Override
        public final boolean matches(FieldAccessor fieldAccessor) {
            Class cls = getType();

            // Only an identical declared type matches; a field declared as a subclass of cls
            // fails.
            return cls.equals(fieldAccessor.getField().getType());
        }
    }

    static final class ClassInstancePredicate extends TypeCheck {
        ClassInstancePredicate(Class cls) {
            super(cls);
        }

        @Override
        final boolean matches(FieldAccessor fieldAccessor) {
            // Tests the field's current value rather than its declared type, and a null value
            // never matches because isInstance(null) is false.
            return getType().isInstance(fieldAccessor.getValue());
        }
    }
}
