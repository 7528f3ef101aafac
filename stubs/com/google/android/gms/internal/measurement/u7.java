// Stand-in for a Play services measurement flag values object (not the real library): declaration
// only, reached by nothing the app runs. a() supplies the values, which are this object.
package com.google.android.gms.internal.measurement;

public class u7 {
    public Object a() {
        return this;
    }
}
