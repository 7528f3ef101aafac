// Stand-in for a Firebase Analytics event-listener wrapper (not the real library): declaration
// only, reached by nothing the app runs.
package com.google.android.gms.internal.measurement;

import analytics.EventListener;

public class c1_2 {
    public final EventListener listener;

    public c1_2(EventListener listener) {
        this.listener = listener;
    }
}
