// Stand-in for AndroidX Core's WindowInsetsControllerCompat before API 30 (not the real library): declaration
// only, reached by nothing the app runs.
package insets;

import android.view.View;

public class InsetsControllerLegacy {
    public final View view;

    public InsetsControllerLegacy(View view) {
        this.view = view;
    }
}
