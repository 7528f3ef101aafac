/*
 * Handles OK in the ticker max-line dialog. If a pending editor sits in the shared slot, it is
 * applied and the checked radio id is saved under "selectedRadioMaxLine". The checked button's
 * label is then copied into the activity's maxLineText. The dialog closes whether or not anything
 * was saved.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioButton;

import com.lorvivel.statusbariconhider.activity.TickerTextActivity;
import com.lorvivel.statusbariconhider.utils.RadioGridGroup;

import state.AppState;

public final class MaxLineSelectionListener implements View.OnClickListener {

    public final Dialog dialog;
    public final SharedPreferences.Editor[] editors;
    public final RadioGridGroup radioGroup;
    public final TickerTextActivity activity;

    public MaxLineSelectionListener(TickerTextActivity activity,
                                    SharedPreferences.Editor[] editors,
                                    RadioGridGroup radioGroup,
                                    Dialog dialog) {
        this.activity = activity;
        this.editors = editors;
        this.radioGroup = radioGroup;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {


        activity.getClass();

        SharedPreferences.Editor editor = editors[0];
        // A null slot means no editor was stored since the dialog opened. OK then just closes,
        // saving nothing and leaving the label unchanged.
        if (editor != null) {
            editor.apply();
            AppState.sharedPreferences.edit().putInt("selectedRadioMaxLine",
                    radioGroup.getCheckedRadioButtonId()).apply();

            // The label is read from the checked button itself, so the text shown matches the id
            // just saved.
            RadioButton selectedRadioButton = radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
            activity.maxLineText.setText(selectedRadioButton.getText());
        }

        dialog.dismiss();
    }
}
