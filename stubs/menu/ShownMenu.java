// Stand-in for AndroidX AppCompat's CascadingMenuPopup.CascadingMenuInfo (not the real library): declaration only,
// reached by nothing the app runs.
package menu;

public class ShownMenu {
    public MenuModel menu;
}
