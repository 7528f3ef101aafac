// Stand-in for AppCompat's ActionMenuPresenter (obfuscated name, not the real library): declaration only,
// reached by no job.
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
