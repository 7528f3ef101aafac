// Stand-in for AndroidX AppCompat's CascadingMenuPopup (not the real library): declaration only, reached by nothing the app runs.
package menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class CascadingPopup {
    public final Handler hoverHandler = new Handler(Looper.getMainLooper());
    public final List shownMenus = new ArrayList();
}
