// Stand-in for AndroidX AppCompat's MenuBuilder (not the real library): declaration only, reached by no job.
package menu;

public class MenuModel {
}
