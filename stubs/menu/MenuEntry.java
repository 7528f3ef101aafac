// Stand-in for AndroidX AppCompat's MenuItemImpl (not the real library): declaration only, reached by no job.
package menu;

public class MenuEntry {
}
