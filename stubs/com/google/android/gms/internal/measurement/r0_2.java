// Stand-in for a Firebase Analytics SDK work item (not the real library): declaration only,
// reached by nothing the app runs.
package com.google.android.gms.internal.measurement;

public class r0_2 {
    public final g1_2 client;
    public final c1_2 listener;
    public final int kind;

    public r0_2(g1_2 client, c1_2 listener, int kind) {
        this.client = client;
        this.listener = listener;
        this.kind = kind;
    }
}
