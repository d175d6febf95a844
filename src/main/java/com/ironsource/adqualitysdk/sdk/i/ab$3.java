package com.ironsource.adqualitysdk.sdk.i;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

final class ab$3 extends ij {
    final ab this$0;
    private Activity val$ﻛ;
    private View val$ｋ;

    ab$3(ab outer, Activity activity, View view) {
        this.this$0 = outer;
        this.val$ﻛ = activity;
        this.val$ｋ = view;
    }

    @Override
    public final void ﾇ() {
        ab.access$28100(this$0).clear();
        ab.access$19600(val$ﻛ, val$ｋ, ab.access$28600(this$0), ab.c.access$37700(ab.access$21000(this$0)),
                ab.c.access$33800(ab.access$21000(this$0)), ab.c.access$38600(ab.access$21000(this$0)),
                ab.access$28100(this$0));
        if (kd.ﻐ(val$ｋ, ab.access$28600(this$0), null, ab.c.access$33800(ab.access$21000(this$0)),
                ab.c.access$38600(ab.access$21000(this$0)))) {
            ab.access$28100(this$0).add(val$ｋ);
        }
        ArrayList list = new ArrayList<>(ab.access$28100(this$0));
        if (ab.c.access$28600(ab.access$21000(this$0))) {
            p.ﾒ(new ab$3$2(this, list));
            return;
        }
        ab.access$24800(this$0, list);
    }
}
