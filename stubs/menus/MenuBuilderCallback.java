// Stand-in for AppCompat's MenuBuilder.Callback (not the real library): declaration only, reached by nothing the app runs.
package menus;

import android.view.MenuItem;

public interface MenuBuilderCallback {
    boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

    void onMenuModeChange(MenuBuilder menu);
}
