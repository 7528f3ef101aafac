// Stand-in for AndroidX AppCompat's MenuItemImpl (not the real library): declaration only, reached by nothing the app runs.
package menu;

public class MenuEntry {
}
