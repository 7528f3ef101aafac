// Stand-in for Material Components' clear-text end-icon delegate of TextInputLayout (not the real
// library), as CloseClickListener kind 7 names it; nothing in the app passes that kind. i is the edit
// text; q() does nothing here.
package k5;

import android.widget.EditText;

public class d_2 {
    public EditText i;

    public void q() {
    }
}
