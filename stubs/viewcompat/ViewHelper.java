// Stand-in for AndroidX Core's ViewCompat (not the real library): declaration only, reached by nothing the app runs.
package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewHelper {
    public static WeakHashMap animatorMap = new WeakHashMap();

    public static void offsetHorizontal(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }
}
