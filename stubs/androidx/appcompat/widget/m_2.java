// Stand-in for AppCompat's ActionMenuPresenter (not the real library): declaration only,
// reached by nothing the app runs.
package androidx.appcompat.widget;

import menus.MenuBuilder;
import menus.MenuPresenterCallback;

public class m_2 {
    public MenuPresenterCallback u;
    public MenuBuilder s;

    public boolean k() {
        return false;
    }
}
