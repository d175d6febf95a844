/*
 * Keeps a stack of field lists. The constructor opens the first scope, push adds a new one on top,
 * pop discards the top one, and addField and removeField touch only the topmost list. depth
 * indexes the top scope and equals the list size minus one.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class FieldScopeStack {
    private List<List<Field>> scopes = new ArrayList();
    private int depth = -1;

    public FieldScopeStack() {
        List list = this.scopes;
        int i = this.depth + 1;
        this.depth = i;
        list.add(i, new ArrayList());
    }

    final void addField(Field field) {
        ((List) this.scopes.get(this.depth)).add(field);
    }

    final void removeField(Field field) {
        ((List) this.scopes.get(this.depth)).remove(field);
    }

    final void push() {
        List list = this.scopes;
        int i = this.depth + 1;
        this.depth = i;
        list.add(i, new ArrayList());
    }

    final void pop() {
        // Popping the constructor's scope leaves depth at -1, after which addField and removeField
        // throw on the index lookup.
        this.scopes.remove(this.depth);
        this.depth--;
    }

    final List<List<Field>> getScopes() {
        return this.scopes;
    }
}
