// Stand-in for AppCompat's MenuBuilder.Callback (not the real library): declaration only, reached by no job.
package menus;

import android.view.MenuItem;

public interface MenuBuilderCallback {
    boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

    void onMenuModeChange(MenuBuilder menu);
}
