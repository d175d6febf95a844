package com.ironsource.adqualitysdk.sdk.i;

import java.util.List;

final class ab$3$2 extends ij {
    private ab$3 ﾒ;
    private List val$ｋ;

    ab$3$2(ab$3 outer, List list) {
        this.ﾒ = outer;
        this.val$ｋ = list;
    }

    @Override
    public final void ﾇ() {
        ab.access$24800(ﾒ.this$0, val$ｋ);
    }
}
