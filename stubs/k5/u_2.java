// Stand-in for Material Components' password-toggle end-icon delegate of TextInputLayout (not the real
// library), as CloseClickListener's default kind names it; nothing in the app passes that kind. f is the
// text field; q() does nothing here.
package k5;

import android.widget.EditText;

public class u_2 {
    public EditText f;

    public void q() {
    }
}
