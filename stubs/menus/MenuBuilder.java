// Stand-in for AppCompat's MenuBuilder (not the real library): declaration only, reached by nothing the app runs.
package menus;

public class MenuBuilder {
    public MenuBuilder getRootMenu() {
        return this;
    }

    public void close(boolean closeAllMenus) {
    }
}
