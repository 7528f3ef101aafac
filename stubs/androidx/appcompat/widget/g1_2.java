// Stand-in for AndroidX AppCompat's MenuItemHoverListener (not the real library): declaration only,
// reached by nothing the app runs.
package androidx.appcompat.widget;

import android.view.MenuItem;

import menu.MenuEntry;
import menu.MenuModel;

public interface g1_2 {
    void e(MenuModel menu, MenuItem item);

    void h(MenuModel menu, MenuEntry item);
}
