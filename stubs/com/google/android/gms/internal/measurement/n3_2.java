// Stand-in for Play services' Preconditions (obfuscated name, not the real library): declaration only,
// reached by no job.
package com.google.android.gms.internal.measurement;

public final class n3_2 {
    public static Object g(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
