// Stand-in for a Material Components TextInputLayout end-icon delegate (not the real library), as
// CloseClickListener kind 8 names it; nothing in the app passes that kind. u() does nothing here.
package k5;

public class k_2 {
    public void u() {
    }
}
