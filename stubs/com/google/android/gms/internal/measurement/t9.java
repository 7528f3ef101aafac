// Stand-in for a Play services measurement flag check (obfuscated name, not the real library): declaration only,
// reached by no job.
package com.google.android.gms.internal.measurement;

public class t9 {
    public static void c() {
    }
}
