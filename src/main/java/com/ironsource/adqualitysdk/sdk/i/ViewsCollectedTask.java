package com.ironsource.adqualitysdk.sdk.i;

import java.util.List;

/** Hands the views a {@link ViewCollectTask} collected to its {@code ab}. */
final class ViewsCollectedTask extends ij {
    private ViewCollectTask task;
    private List views;

    ViewsCollectedTask(ViewCollectTask task, List views) {
        this.task = task;
        this.views = views;
    }

    /**
     * Passes the copied list, not the collector's shared list, to the collector's ab.
     */
    @Override
    public final void ﾇ() {
        ab.access$24800(task.outer, views);
    }
}
