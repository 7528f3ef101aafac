// Stand-in for a Material Components date-picker internal (not the real library) that CloseClickListener
// kind 6 names; nothing in the app passes that kind. Declarations only, with the plainest bodies.
package com.google.android.material.datepicker;

public class l_2 {
    public static int V0;

    public void M() {
    }
}
