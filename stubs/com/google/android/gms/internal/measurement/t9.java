// Stand-in for a Play services measurement flag check (not the real library): declaration only,
// reached by nothing the app runs.
package com.google.android.gms.internal.measurement;

public class t9 {
    public static void c() {
    }
}
