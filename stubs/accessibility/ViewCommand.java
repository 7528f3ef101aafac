// Stand-in for AndroidX Core's AccessibilityViewCommand (not the real library): declaration only, reached by
// nothing the app runs.
package accessibility;

import android.view.View;

public interface ViewCommand {
    boolean perform(View view);
}
