// Stand-in for AppCompat's MenuBuilder (not the real library): declaration only, reached by no job.
package menus;

public class MenuBuilder {
    public MenuBuilder getRootMenu() {
        return this;
    }

    public void close(boolean closeAllMenus) {
    }
}
