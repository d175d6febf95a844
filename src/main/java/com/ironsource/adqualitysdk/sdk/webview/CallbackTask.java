/*
 * On completion, calls the stored function with this task put at the front of the argument list,
 * then removes it so the list returns to its earlier contents.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

final class CallbackTask implements DoneCallback {

    private List list;

    private Function function;

    private Scope scope;

    private EvalContext evalContext;

    CallbackTask(List list, Function function, Scope scope, EvalContext evalContext) {
        this.list = list;
        this.function = function;
        this.scope = scope;
        this.evalContext = evalContext;
    }

    @Override
    public final void onDone() {
        // The same list object is reused, so the index 0 insert must be undone after the call; if
        // invoke throws, the removal is skipped.
        list.add(0, this);
        function.invoke(scope, evalContext, list);
        list.remove(0);
    }
}
