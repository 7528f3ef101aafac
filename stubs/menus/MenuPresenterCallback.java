// Stand-in for AppCompat's MenuPresenter.Callback (not the real library): declaration only, reached by nothing the app runs.
package menus;

public interface MenuPresenterCallback {
    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuBuilder subMenu);
}
