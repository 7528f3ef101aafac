// Stand-in for a Play services measurement flag holder (not the real library): declaration only,
// reached by nothing the app runs.
package com.google.android.gms.internal.measurement;

public class t7 {
    public static final t7 r = new t7();

    public final u7 q = new u7();
}
