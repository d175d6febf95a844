/*
 * Fills a list shared with outer from the activity and view, also adds the view itself when kd.ﻐ
 * returns true, then hands a copy of the list to outer.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

/** Collects the views of an activity that match the filters of its {@code ab}, and hands them on. */
final class ViewCollectTask extends ij {
    final ab outer;
    private Activity activity;
    private View view;

    ViewCollectTask(ab outer, Activity activity, View view) {
        this.outer = outer;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void ﾇ() {
        // The shared list is cleared first, so each run starts with no views.
        ab.access$28100(outer).clear();
        ab.access$19600(activity, view, ab.access$28600(outer), ab.c.access$37700(ab.access$21000(outer)),
                ab.c.access$33800(ab.access$21000(outer)), ab.c.access$38600(ab.access$21000(outer)),
                ab.access$28100(outer));
        if (kd.ﻐ(view, ab.access$28600(outer), null, ab.c.access$33800(ab.access$21000(outer)),
                ab.c.access$38600(ab.access$21000(outer)))) {
            ab.access$28100(outer).add(view);
        }
        // A copy is handed on because the next run clears the shared list.
        ArrayList list = new ArrayList<>(ab.access$28100(outer));
        // Both branches end in the same access$24800 call; this one defers it through a
        // ViewsCollectedTask.
        if (ab.c.access$28600(ab.access$21000(outer))) {
            p.ﾒ(new ViewsCollectedTask(this, list));
            return;
        }
        ab.access$24800(outer, list);
    }
}
