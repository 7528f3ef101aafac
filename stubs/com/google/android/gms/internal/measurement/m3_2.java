// Stand-in for Google Datatransport's SchedulerConfig builder (not the real library):
// declaration only, reached by nothing the app runs. s holds the configs by priority, r the clock.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;

public class m3_2 {
    public final int kind;
    public Object s = new HashMap();
    public Object r;

    public m3_2(int kind) {
        this.kind = kind;
    }
}
