// Stand-in for AndroidX Core's WindowInsetsControllerCompat for API 30 and up (not the real library):
// declaration only, reached by nothing the app runs.
package insets;

import android.view.View;
import android.view.WindowInsetsController;

public class InsetsControllerApi30 {
    public final WindowInsetsController controller;

    public InsetsControllerApi30(View view) {
        this(view.getWindowInsetsController());
    }

    public InsetsControllerApi30(WindowInsetsController controller) {
        this.controller = controller;
    }
}
