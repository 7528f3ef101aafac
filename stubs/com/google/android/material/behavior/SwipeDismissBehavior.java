// Stand-in for Material Components' SwipeDismissBehavior (not the real library), with its fields under the
// names the code uses: d the swipe direction (0 start-to-end, 1 end-to-start, 2 either), f and g the
// fractions of the width where fading starts and ends; v(view) says whether a view may be swiped away.
// Declaration only, reached by nothing the app runs: nothing creates one.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    public int d = 2;
    public float f = 0f;
    public float g = 0.5f;

    /** Whether the view can be dismissed by a swipe (the real canSwipeDismissView): any view can. */
    public boolean v(View view) {
        return true;
    }
}
