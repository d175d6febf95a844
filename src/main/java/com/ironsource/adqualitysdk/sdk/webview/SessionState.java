/*
 * Per-session container tied to one Rule. The constructor creates a new FieldScopeStack and two
 * empty HashSets. isStarted reports false until start() sets it. The getters return the live sets,
 * so callers change them directly. add drops duplicates by equals and hashCode.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.util.HashSet;
import java.util.Set;

public final class SessionState<T> {
    private Rule config;
    private FieldScopeStack store;
    private Set<Object> keys;
    private Set<T> items;
    private boolean started;

    public SessionState(Rule rule) {
        this.config = rule;
        this.store = new FieldScopeStack();
        this.keys = new HashSet<Object>();
        this.items = new HashSet<T>();
    }

    public final Rule getConfig() {
        return this.config;
    }

    public final FieldScopeStack getStore() {
        return this.store;
    }

    public final Set<Object> getKeys() {
        return this.keys;
    }

    public final boolean isStarted() {
        return this.started;
    }

    /**
     * Returns this so that start can be chained onto construction.
     */
    public final SessionState start() {
        this.started = true;
        return this;
    }

    public final void add(T t) {
        this.items.add(t);
    }

    public final Set<T> getItems() {
        return this.items;
    }
}
