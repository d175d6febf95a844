/*
 * Finds fields by reflection in three ways: String fields whose value matches a regex, fields
 * whose type name starts with a prefix, and fields that pass a FieldSearchConfig applied by a
 * reusable FieldFilter. Each field added to a result list is made accessible first. The
 * single-result searches clear, fill and read the shared cachedFields list under a lock, then
 * return its first entry. isVisibleOnScreen reuses one Rect for a view visibility check.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Rect;
import android.view.View;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class FieldFinder {
    private List<Field> cachedFields;
    private FieldSearchConfig fieldQuery;
    private FieldFilter filter;
    private Rect hitRect = new Rect();

    public static String findStaticStringField(Class<?> cls, String str) {
        return findStringField((Object) null, cls, str);
    }

    public static String findInstanceStringField(Object obj, String str) {
        return findStringField(obj, obj.getClass(), str);
    }

    /**
     * Looks only at fields declared on cls itself, not inherited ones. Returns the first non-null
     * value that the regex matches in full ("ab" accepts "ab" but not "abc"), or null. Failures
     * are swallowed and the field is skipped, including an instance field read with a null target
     * and an invalid regex.
     */
    private static String findStringField(Object obj, Class<?> cls, String str) {
        Field[] declaredFields = cls.getDeclaredFields();
        for (int i = 0; i < declaredFields.length; i++) {
            if (declaredFields[i].getType().equals(String.class)) {
                declaredFields[i].setAccessible(true);
                try {
                    String value = (String) declaredFields[i].get(obj);
                    if (value != null && Pattern.compile(str).matcher(value).matches()) {
                        return value;
                    }
                } catch (Exception ignored) {
                }
            }
        }
        return null;
    }

    /**
     * Returns the first declared field whose type's full name starts with str, ignoring case, so
     * "java.lang.str" matches a String field. The anonymous filter carries no query, so only cls's
     * own declared fields are checked.
     */
    public final Field findFieldByTypeName(Class<?> cls, final String str) {
        synchronized (this) {
            if (this.cachedFields == null) {
                this.cachedFields = new ArrayList();
            }
            this.cachedFields.clear();
            addMatchingFields(cls, new FieldFilter() {
                @Override // com.ironsource.adqualitysdk.sdk.webview.FieldFinder.FieldFilter
                public final boolean matches(Field field) {
                    return field.getType().getName().toLowerCase().startsWith(str.toLowerCase());
                }
            }, this.cachedFields);
            if (this.cachedFields.isEmpty()) {
                return null;
            }
            return this.cachedFields.get(0);
        }
    }

    /**
     * Reconfigures the shared fieldQuery from fieldType and i, then delegates. findFieldByQuery
     * re-enters the ReflectionLock monitor, which Java allows for the thread already holding it.
     */
    public final <T> Field findFieldOfType(Class<?> cls, Class<T> fieldType, boolean flag, int i, int extra) {
        synchronized (ReflectionLock.class) {
            if (this.fieldQuery == null) {
                this.fieldQuery = new FieldSearchConfig();
            }
            this.fieldQuery.configure(fieldType, 0, true, i, 0, false, 0);
            return findFieldByQuery(cls, this.fieldQuery);
        }
    }

    public final Field findFieldByQuery(Class<?> cls, FieldSearchConfig fieldSearchConfig) {
        synchronized (ReflectionLock.class) {
            if (this.cachedFields == null) {
                this.cachedFields = new ArrayList();
            }
            this.cachedFields.clear();
            collectFieldsByQuery(cls, fieldSearchConfig, this.cachedFields);
            if (this.cachedFields.isEmpty()) {
                return null;
            }
            return this.cachedFields.get(0);
        }
    }

    /**
     * Collects into a fresh list owned by the caller, so later searches cannot clear it, unlike
     * the cachedFields result.
     */
    public final List<Field> listFieldsByQuery(Class<?> cls, FieldSearchConfig fieldSearchConfig) {
        ArrayList arrayList = new ArrayList();
        collectFieldsByQuery(cls, fieldSearchConfig, arrayList);
        return arrayList;
    }

    private void collectFieldsByQuery(Class<?> cls, FieldSearchConfig fieldSearchConfig, List<Field> list) {
        synchronized (ReflectionLock.class) {
            if (this.filter == null) {
                this.filter = new FieldFilter();
            }
            // setQuery reloads the filter's skip count from the query, so each search starts
            // counting matches afresh.
            this.filter.setQuery(fieldSearchConfig);
            addMatchingFields(cls, this.filter, list);
        }
    }

    /**
     * getHitRect only seeds the Rect. getGlobalVisibleRect overwrites it with the visible area in
     * screen coordinates and returns false when no part of the view is visible.
     */
    public final boolean isVisibleOnScreen(View view) {
        view.getHitRect(this.hitRect);
        return view.getGlobalVisibleRect(this.hitRect);
    }

    // Walks up to the first matching class, then optionally adds fields of up to maxDepth superclasses.
    public static Field[] getAllFields(Class cls, boolean includeSuperclasses, int maxDepth, List<String> list) {
        while (cls != null && !FieldUtils.isExcluded(cls, list)) {
            cls = cls.getSuperclass();
        }
        int depth = 0;
        Field[] fields = new Field[0];
        if (cls != null) {
            fields = FieldUtils.merge(cls.getDeclaredFields(), cls.getFields());
            if (!includeSuperclasses) {
                return fields;
            }
            // depth counts the superclasses added. For C extends B extends A, maxDepth 2 adds B
            // and A, and maxDepth 0 adds none. A negative maxDepth never equals depth, so the walk
            // goes up to Object.
            for (Class superclass = cls.getSuperclass(); superclass != null && depth != maxDepth; superclass = superclass.getSuperclass()) {
                depth++;
                fields = FieldUtils.merge(FieldUtils.merge(fields, superclass.getDeclaredFields()), superclass.getFields());
            }
        }
        return fields;
    }

    private void addMatchingFields(Class<?> cls, FieldFilter fieldFilter, List<Field> list) {
        FieldSearchConfig query = fieldFilter.getQuery();
        // A missing or disabled query limits the search to cls's declared fields. Otherwise the
        // hierarchy is walked through getAllFields up to the query's level, with no exclusion
        // list.
        Field[] allFields = (query == null || !query.isEnabled()) ? cls.getDeclaredFields() : getAllFields(cls, query.isEnabled(), query.getLevel(), null);
        for (Field field : allFields) {
            if (fieldFilter.matches(field)) {
                field.setAccessible(true);
                list.add(field);
            }
        }
    }

    class FieldFilter {
        private int remaining;
        private FieldSearchConfig query;

        private FieldFilter() {
        }

        public final void setQuery(FieldSearchConfig fieldSearchConfig) {
            this.query = fieldSearchConfig;
            this.remaining = fieldSearchConfig.getFlags();
        }

        public final FieldSearchConfig getQuery() {
            return this.query;
        }

        // Accepts a field once the configured number of earlier matches has been skipped.
        public boolean matches(Field field) {
            FieldSearchConfig fieldSearchConfig = this.query;
            // Rejects the field when no query is set, when a required modifier bit is missing,
            // when an excluded bit is present, or when the field's type is listed in
            // getParamTypes.
            if (fieldSearchConfig == null || (field.getModifiers() & fieldSearchConfig.getRequiredModifiers()) != this.query.getRequiredModifiers() || (field.getModifiers() & this.query.getExcludedModifiers()) != 0 || this.query.getParamTypes().contains(field.getType())) {
                return false;
            }
            // Nullable queries need the exact type, while others accept subtypes. A query for
            // Object therefore matches a String field only in the non-nullable case.
            if (this.query.isNullable()) {
                if (!field.getType().equals(this.query.getReturnType())) {
                    return false;
                }
            } else if (!this.query.getReturnType().isAssignableFrom(field.getType())) {
                return false;
            }
            // remaining starts at getFlags(). With 2, the first two qualifying fields are rejected
            // and the third and later ones are accepted.
            int i = this.remaining;
            if (i == 0) {
                return true;
            }
            this.remaining = i - 1;
            return false;
        }
    }
}
