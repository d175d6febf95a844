/*
 * Links ServiceConfig scopes into a chain that runs from an inner scope out through its parents.
 * The collect methods gather keys or entries from this scope first and then from each parent,
 * keeping duplicates. The find methods return the value from the nearest scope that defines a
 * name, so inner definitions shadow outer ones.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.util.ArrayList;
import java.util.List;

public final class ScopeChain {
    private ServiceConfig source;
    private ScopeChain parent;

    public ScopeChain() {
    }

    public ScopeChain(final ServiceConfig source, final ScopeChain parent) {
        this.source = source;
        this.parent = parent;
    }

    public final String getSourceName() {
        return this.source.getName();
    }

    public final ScopeChain getParent() {
        return parent;
    }

    public final List<String> collectNames() {
        // Copying into a fresh list lets the parent's items be appended without touching the
        // source's own collection.
        final List list = new ArrayList(this.source.getKeys());
        if (this.parent != null) {
            list.addAll(this.parent.collectNames());
        }
        return list;
    }

    public final List<ConfigEntry> collectEntries() {
        final List list = new ArrayList(this.source.getEntries());
        if (this.parent != null) {
            list.addAll(this.parent.collectEntries());
        }
        return list;
    }

    public final AdConfig findOption(final String s) {
        ScopeChain scopeChain = this;
        while (true) {
            final AdConfig adConfig = (AdConfig) scopeChain.source.getConfigs().get(s);
            if (adConfig != null) {
                return adConfig;
            }
            // Reaching a scope with no parent ends the search, and the null lookup result is what
            // gets returned.
            if ((scopeChain = scopeChain.parent) == null) {
                return adConfig;
            }
        }
    }

    public final Invocable findFunction(final String s) {
        ScopeChain scopeChain = this;
        while (true) {
            final Invocable invocable = (Invocable) scopeChain.source.getRules().get(s);
            if (invocable != null) {
                return invocable;
            }
            if ((scopeChain = scopeChain.parent) == null) {
                return invocable;
            }
        }
    }
}
