// Stand-in for Play services' Preconditions (not the real library): declaration only,
// reached by nothing the app runs.
package com.google.android.gms.internal.measurement;

public final class n3_2 {
    public static Object g(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
