// Stand-in for the delayed submenu task of AndroidX AppCompat's CascadingMenuPopup (not the real library):
// declaration only, reached by nothing the app runs. It keeps what it is given; running it does nothing.
package menu;

import network.NetworkCache;

public class MenuTask implements Runnable {
    public final NetworkCache listener;
    public final ShownMenu nextMenu;
    public final MenuEntry item;
    public final MenuModel menu;
    public final int kind;

    public MenuTask(NetworkCache listener, ShownMenu nextMenu, MenuEntry item, MenuModel menu, int kind) {
        this.listener = listener;
        this.nextMenu = nextMenu;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
