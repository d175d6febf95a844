/*
 * Rule couples a Target and an optional FieldCollector with a Settings2 record of thresholds, a
 * limit, tags, a count and an enabled flag. Rules are built only through Builder, which fills one
 * Rule's settings and returns that same instance from configure. Each meets method compares an int
 * against its threshold with >=. By default minCount and levelThreshold are -1, so any value of -1
 * or more passes. priorityThreshold and rankThreshold default to Integer.MAX_VALUE, so only
 * MAX_VALUE itself passes until a setter changes them.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

public final class Rule {

    private Target target;
    private FieldCollector owner;
    private Settings2 settings = new Settings2();

    /**
     * The private constructor forces creation through Builder.
     */
    private Rule() {
    }

    public final Target getTarget() {
        return target;
    }

    public final FieldCollector getOwner() {
        return owner;
    }

    /**
     * Returns the list reference handed to configure, so later changes to that list show through
     * here. The result is null until configure has run.
     */
    public final List<String> getTags() {
        return settings.tags;
    }

    public final int getCount() {
        return settings.count;
    }

    public final boolean meetsMinCount(int i) {
        return i >= settings.minCount;
    }

    /**
     * Returns limit when i reaches limitThreshold, otherwise 0. For example, with threshold 5 and
     * limit 10, resolveLimit(4) is 0 and resolveLimit(5) is 10. With the defaults of -1 and -1,
     * resolveLimit(0) returns -1.
     */
    public final int resolveLimit(int i) {
        return i >= settings.limitThreshold ? settings.limit : 0;
    }

    public final boolean meetsLevel(int i) {
        return i >= settings.levelThreshold;
    }

    public final boolean meetsRank(int i) {
        return i >= settings.rankThreshold;
    }

    public final boolean meetsPriority(int i) {
        return i >= settings.priorityThreshold;
    }

    public final boolean isEnabled() {
        return settings.enabled;
    }

    /**
     * Mutates this Rule's own settings and returns that live Settings2, not a copy, so later
     * changes to it affect this Rule.
     */
    public final Settings2 setListenerClass(Class cls) {
        settings.listenerClass = cls;
        return settings;
    }

    /**
     * Value record behind a Rule. equals and hashCode cover the same fields, with tags and extra
     * compared by their own equals. Target and owner are compared only by class, so two rules with
     * different instances of the same classes can have equal settings.
     */
    static final class Settings2 {
        private int minCount = -1;
        private int limitThreshold = -1;
        private int limit = -1;
        private int levelThreshold = -1;
        /**
         * MAX_VALUE makes meetsPriority and meetsRank reject every input except Integer.MAX_VALUE
         * until a threshold is set.
         */
        private int priorityThreshold = Integer.MAX_VALUE;
        private int rankThreshold = Integer.MAX_VALUE;
        private boolean enabled = false;
        private List<String> tags;
        private int count;
        private Class targetClass;
        private Class ownerClass;
        private Class listenerClass;
        private Object extra;

        Settings2() {
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            Settings2 settings2 = (Settings2) o;
            if (count != settings2.count) {
                return false;
            }
            if (minCount != settings2.minCount) {
                return false;
            }
            if (limitThreshold != settings2.limitThreshold) {
                return false;
            }
            if (limit != settings2.limit) {
                return false;
            }
            if (levelThreshold != settings2.levelThreshold) {
                return false;
            }
            if (priorityThreshold != settings2.priorityThreshold) {
                return false;
            }
            if (rankThreshold != settings2.rankThreshold) {
                return false;
            }
            if (enabled != settings2.enabled) {
                return false;
            }
            Class cls = listenerClass;
            if (cls != null ? !cls.equals(settings2.listenerClass) : settings2.listenerClass != null) {
                return false;
            }
            Class cls2 = targetClass;
            if (cls2 != null ? !cls2.equals(settings2.targetClass) : settings2.targetClass != null) {
                return false;
            }
            Class cls3 = ownerClass;
            if (cls3 != null ? !cls3.equals(settings2.ownerClass) : settings2.ownerClass != null) {
                return false;
            }
            List<String> list = tags;
            if (list != null ? !list.equals(settings2.tags) : settings2.tags != null) {
                return false;
            }
            Object obj = extra;
            if (obj != null) {
                return obj.equals(settings2.extra);
            }
            return settings2.extra == null;
        }

        /**
         * Folds the three classes, tags, the seven ints, enabled and extra with the usual 31
         * multiplier. Any null field contributes 0, and int overflow simply wraps.
         */
        @Override
        public final int hashCode() {
            Class cls = listenerClass;
            int i = 0;
            int hashCode = (cls != null ? cls.hashCode() : 0) * 31;
            Class cls2 = targetClass;
            int hashCode2 = (hashCode + (cls2 != null ? cls2.hashCode() : 0)) * 31;
            Class cls3 = ownerClass;
            int hashCode3 = (hashCode2 + (cls3 != null ? cls3.hashCode() : 0)) * 31;
            List<String> list = tags;
            int hashCode4 = (((((((((((((((((hashCode3 + (list != null ? list.hashCode() : 0)) * 31) + count) * 31) + minCount) * 31) + limitThreshold) * 31) + limit) * 31) + levelThreshold) * 31) + priorityThreshold) * 31) + rankThreshold) * 31) + (enabled ? 1 : 0)) * 31;
            Object obj = extra;
            if (obj != null) {
                i = obj.hashCode();
            }
            return hashCode4 + i;
        }
    }

    /**
     * A Builder owns exactly one Rule. Setters made after configure still change the Rule already
     * returned, and configuring twice reuses and overwrites that same object.
     */
    public static final class Builder {
        private Rule result = new Rule();

        public final Builder setMinCount(int i) {
            result.settings.minCount = i;
            return this;
        }

        public final Builder setLimitThreshold(int i) {
            result.settings.limitThreshold = i;
            return this;
        }

        public final Builder setLimit(int i) {
            result.settings.limit = i;
            return this;
        }

        public final Builder setLevelThreshold(int i) {
            result.settings.levelThreshold = i;
            return this;
        }

        public final Builder setRankThreshold(int i) {
            result.settings.rankThreshold = i;
            return this;
        }

        public final Builder setPriorityThreshold(int i) {
            result.settings.priorityThreshold = i;
            return this;
        }

        public final Builder setEnabled(boolean z) {
            result.settings.enabled = z;
            return this;
        }

        public final Builder setExtra(Object obj) {
            result.settings.extra = obj;
            return this;
        }

        /**
         * Shortcut for configure with no FieldCollector, which leaves owner and ownerClass null.
         */
        public final Rule create(Target target, List<String> list, int i) {
            return configure(target, null, list, i);
        }

        public final Rule configure(Target target, FieldCollector fieldCollector, List<String> list, int i) {
            result.target = target;
            result.owner = fieldCollector;
            result.settings.tags = list;
            result.settings.count = i;
            // target must be non-null, since getClass() on null throws NullPointerException.
            result.settings.targetClass = target.getClass();
            result.settings.ownerClass = fieldCollector != null ? fieldCollector.getClass() : null;
            return result;
        }

        /**
         * Passing true sets -1, so every input of -1 or more passes. Passing false sets MAX_VALUE,
         * so only MAX_VALUE passes. The three methods after this one follow the same rule.
         */
        public final Builder disableLimitThreshold(boolean z) {
            result.settings.limitThreshold = z ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder disableLevelThreshold(boolean z) {
            result.settings.levelThreshold = z ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder disableRankThreshold(boolean z) {
            result.settings.rankThreshold = z ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder disablePriorityThreshold(boolean z) {
            result.settings.priorityThreshold = z ? -1 : Integer.MAX_VALUE;
            return this;
        }
    }
}
