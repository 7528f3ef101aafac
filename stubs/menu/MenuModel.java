// Stand-in for AndroidX AppCompat's MenuBuilder (not the real library): declaration only, reached by nothing the app runs.
package menu;

public class MenuModel {
}
