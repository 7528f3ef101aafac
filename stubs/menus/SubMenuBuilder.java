// Stand-in for AppCompat's SubMenuBuilder (not the real library): declaration only, reached by nothing the app runs.
package menus;

import android.view.MenuItem;

public class SubMenuBuilder extends MenuBuilder {
    public MenuItem item;
}
