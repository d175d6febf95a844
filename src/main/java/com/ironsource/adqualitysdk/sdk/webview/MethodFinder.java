/*
 * Selects the reflected methods of a class that satisfy a ClassDescriptor. findFirst and findAll
 * both build a fresh MethodMatcher and run it over either the class's declared methods or, when
 * the descriptor asks for superclasses, a list merged up the hierarchy, collecting accepted
 * methods in iteration order. findFirst returns the first collected method or null. The matcher
 * skips as many full matches as the descriptor's getModifiers value, so findFirst yields the match
 * after those skipped ones.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class MethodFinder {

    public final Method findFirst(Class cls, ClassDescriptor classDescriptor) {
        List arrayList = new ArrayList();
        collectInto(cls, classDescriptor, arrayList);
        if (arrayList.isEmpty()) {
            return null;
        }
        return (Method) arrayList.get(0);
    }

    public final List<Method> findAll(Class cls, ClassDescriptor classDescriptor) {
        List<Method> arrayList = new ArrayList();
        collectInto(cls, classDescriptor, arrayList);
        return arrayList;
    }

    private void collectInto(Class cls, ClassDescriptor classDescriptor, List<Method> list) {
        MethodMatcher methodMatcher = new MethodMatcher();
        methodMatcher.init(classDescriptor);
        addMatching(cls, methodMatcher, list);
    }

    private void addMatching(Class cls, MethodMatcher methodMatcher, List<Method> list) {
        ClassDescriptor criteria = methodMatcher.getCriteria();
        // Without the superclass flag only cls.getDeclaredMethods is searched, so inherited public
        // methods are left out.
        List methodsWithSupers = (criteria == null || !criteria.includesSuperclasses()) ? Arrays.asList(cls.getDeclaredMethods()) : getMethodsWithSupers(cls, criteria.includesSuperclasses(), criteria.getLevel());
        Iterator it = methodsWithSupers.iterator();
        while (it.hasNext()) {
            Method method = (Method) it.next();
            if (methodMatcher.matches(method)) {
                list.add(method);
            }
        }
    }

    /**
     * Merges the declared and public methods of cls, then climbs the superclasses and merges each
     * level's declared and public methods until the chain ends or i levels have been added. For C
     * extends B extends A, i = 2 adds B and A, then stops before Object. A negative i never equals
     * i2, so the walk goes to the top. With z false only cls itself is merged.
     */
    private static List<Method> getMethodsWithSupers(Class cls, boolean z, int i) {
        Method[] methodArr = new Method[0];
        if (cls != null) {
            methodArr = FieldUtils.mergeMethods(cls.getDeclaredMethods(), cls.getMethods());
            if (!z) {
                return Arrays.asList(methodArr);
            }
            cls = cls.getSuperclass();
            int i2 = 0;
            while (cls != null && i2 != i) {
                i2++;
                methodArr = FieldUtils.mergeMethods(FieldUtils.mergeMethods(methodArr, cls.getDeclaredMethods()), cls.getMethods());
                cls = cls.getSuperclass();
            }
        }
        return Arrays.asList(methodArr);
    }

    /**
     * Pairs a descriptor with a countdown. matches lowers remaining, so one instance is meant for
     * a single pass over one method list.
     */
    final class MethodMatcher {
        private ClassDescriptor criteria;
        private int remaining;

        private MethodMatcher() {
        }

        public final void init(ClassDescriptor classDescriptor) {
            this.criteria = classDescriptor;
            this.remaining = classDescriptor.getModifiers();
        }

        public final ClassDescriptor getCriteria() {
            return this.criteria;
        }

        /**
         * The checks run in order: the modifier masks, the rejected return types, the parameter
         * count, the exact parameter types, then the return type against the target class. For
         * example, with PUBLIC|STATIC required and ABSTRACT excluded, a public static method
         * passes the first check and a public abstract one fails it.
         */
        public final boolean matches(Method method) {
            if (this.criteria == null) {
                return false;
            }
            if ((method.getModifiers() & this.criteria.getRequiredModifiers()) != this.criteria.getRequiredModifiers() || (method.getModifiers() & this.criteria.getExcludedModifiers()) != 0) {
                return false;
            }
            // getClassList holds return types to reject; a method whose return type appears in it
            // never matches.
            if (this.criteria.getClassList().contains(method.getReturnType())) {
                return false;
            }
            Class[] parameterTypes = method.getParameterTypes();
            // A depth of -1 accepts any parameter count; otherwise the count must equal depth
            // exactly.
            if (!(this.criteria.getDepth() == -1 || this.criteria.getDepth() == parameterTypes.length)) {
                return false;
            }
            List paramTypes = this.criteria.getParamTypes();
            if (paramTypes != null) {
                if (paramTypes.size() != parameterTypes.length) {
                    return false;
                }
                for (int i = 0; i < paramTypes.size(); i++) {
                    if (!((Class) paramTypes.get(i)).equals(parameterTypes[i])) {
                        return false;
                    }
                }
            }
            if (this.criteria.getTargetClass() != null) {
                boolean equals;
                if (this.criteria.isExactReturnType()) {
                    equals = method.getReturnType().equals(this.criteria.getTargetClass());
                } else {
                    // Assignability lets a subtype return match; for example, a target of Object
                    // accepts a method returning String.
                    equals = this.criteria.getTargetClass().isAssignableFrom(method.getReturnType());
                }
                if (!equals) {
                    return false;
                }
            }
            // the first "remaining" matching methods are skipped
            if (this.remaining == 0) {
                return true;
            }
            // Only methods that pass every check count down. With remaining 2, the third match is
            // the first one accepted, and every later match is accepted too.
            this.remaining--;
            return false;
        }
    }
}
