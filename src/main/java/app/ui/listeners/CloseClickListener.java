/*
 * Dispatches a click to one of ten actions chosen by kind. The actions close a dialog or one of
 * five activities, while kind 7 and the default branch act on the target's text field. The target
 * is stored as Object and cast only when a click arrives, so a wrong type fails then rather than
 * at construction.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvivel.statusbariconhider.activity.GestureOperationActivity;
import com.lorvivel.statusbariconhider.activity.IndicatorStyleActivity;
import com.lorvivel.statusbariconhider.activity.PermissionActivity;
import com.lorvivel.statusbariconhider.activity.StatusBarThemeActivity;
import com.lorvivel.statusbariconhider.activity.TickerTextStyleActivity;
import com.google.android.material.datepicker.l_2;

import k5.k_2;
import k5.u_2;

/**
 * One click handler shared by several widgets. kind fixes both the action and the runtime type
 * target must have, or the cast fails on click. The app passes kinds 0 to 5, which each close a
 * dialog or a screen.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CloseClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                dialogs.DialogFragmentHolder dialog = (dialogs.DialogFragmentHolder) target;
                dialog.dismiss();
                break;
            case 1:
                GestureOperationActivity gestureOperationActivity = (GestureOperationActivity) target;
                gestureOperationActivity.finish();
                break;
            case 2:
                IndicatorStyleActivity indicatorStyleActivity = (IndicatorStyleActivity) target;
                indicatorStyleActivity.finish();
                break;
            case 3:
                PermissionActivity permissionActivity = (PermissionActivity) target;
                permissionActivity.finish();
                break;
            case 4:
                StatusBarThemeActivity statusBarThemeActivity = (StatusBarThemeActivity) target;
                statusBarThemeActivity.finish();
                break;
            case 5:
                TickerTextStyleActivity tickerTextStyleActivity = (TickerTextStyleActivity) target;
                tickerTextStyleActivity.finish();
                break;
            case 6:
                int pickerValue = l_2.V0;
                ((l_2) target).M();
                throw null;
            case 7:
                // Clears the EditText held in field i, then calls q(). When i is null neither step
                // happens; a null Editable skips only the clear.
                k5.d_2 searchField = (k5.d_2) target;
                EditText editText = searchField.i;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    searchField.q();
                }
                break;
            case 8:
                ((k_2) target).u();
                break;
            default:
                // Toggles masking on TextView f. A field currently using
                // PasswordTransformationMethod is unmasked with a null method, and any other field
                // is masked.
                u_2 passwordToggleState = (u_2) target;
                TextView textView = passwordToggleState.f;
                if (textView != null) {
                    // The caret position is read before the swap so it can be put back afterwards.
                    // It is restored only when non-negative, since getSelectionEnd returns -1 when
                    // there is no selection.
                    int selectionEnd = textView.getSelectionEnd();
                    boolean masked = passwordToggleState.f != null && (passwordToggleState.f.getTransformationMethod() instanceof PasswordTransformationMethod);
                    PasswordTransformationMethod passwordTransformationMethod = masked ? null : PasswordTransformationMethod.getInstance();
                    passwordToggleState.f.setTransformationMethod(passwordTransformationMethod);
                    if (selectionEnd >= 0) {
                        passwordToggleState.f.setSelection(selectionEnd);
                    }
                    // q() runs only after the toggle; when f is null it is not called.
                    passwordToggleState.q();
                    break;
                }
                break;
        }
    }
}
