/*
 * Handles taps on the indicator screen, one behavior per action fixed at construction. The reset
 * case only logs the tap and shows a confirmation dialog whose buttons carry their own listeners.
 * Each color case builds a picker dialog and creates a fresh one-element editor array. The
 * picker's ColorSelectListener and the OK button's ColorConfirmListener share that array, so
 * whatever the picker listener places there is what OK commits. The style case logs the tap and
 * starts the style screen for a result.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorvivel.statusbariconhider.R;
import com.lorvivel.statusbariconhider.activity.IndicatorActivity;
import com.lorvivel.statusbariconhider.activity.IndicatorStyleActivity;
import com.flask.colorpicker.ColorPickerView;

/**
 * Click handler for the indicator screen: 0 confirms a reset, 1 picks the icon color, 2
 * dispatches a back press, 3 picks the background color, and any other value opens the style screen.
 */
public final class IndicatorMenuListener implements View.OnClickListener {

    public final int action;
    public final IndicatorActivity activity;

    public IndicatorMenuListener(IndicatorActivity indicatorActivity, int action) {
        this.action = action;
        this.activity = indicatorActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                 IndicatorActivity indicatorActivity = this.activity;
                 indicatorActivity.getClass();
                 Bundle bundle = new Bundle();
                 bundle.putString("Button", "Reset");
                 // Logged under "SliderIndicators" as the dialog opens, whatever the user then
                 // chooses.
                 indicatorActivity.analytics.logEvent("SliderIndicators", bundle);
                 Dialog dialog = new Dialog(indicatorActivity);
                 dialog.setContentView(R.layout.dialog_confirmation);
                 // Full width and content height. The transparent background below leaves only the
                 // layout's own shape visible.
                 dialog.getWindow().setLayout(-1, -2);
                 dialog.setCancelable(true);
                 dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                 TextView doneText = (TextView) dialog.findViewById(R.id.txtDone);
                 TextView cancelText = (TextView) dialog.findViewById(R.id.txtCancel);
                 GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{-15669845, -14897016});
                 gradientDrawable.setCornerRadius(20.0f);
                 doneText.setBackgroundDrawable(gradientDrawable);
                 // Done and Cancel carry DialogActionListener action 2 and DialogDismissListener
                 // action 12. No setting is changed in this method.
                 doneText.setOnClickListener(new DialogActionListener(indicatorActivity, 2, dialog));
                 cancelText.setOnClickListener(new DialogDismissListener(dialog, 12));
                 dialog.show();
                 return;
            // Opening either color picker logs no analytics event, unlike the reset and style
            // cases.
            case 1:
                 IndicatorActivity indicatorActivity2 = this.activity;
                 indicatorActivity2.getClass();
                 // A new array per dialog, so a color picked in an earlier, abandoned dialog
                 // cannot be committed by this dialog's OK.
                 SharedPreferences.Editor[] editors = new SharedPreferences.Editor[1];
                 final Dialog dialog2 = new Dialog(indicatorActivity2);
                 dialog2.setContentView(R.layout.dialog_color_picker);
                 dialog2.getWindow().setLayout(-1, -2);
                 dialog2.setCancelable(true);
                 dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                 ColorPickerView colorPickerView = (ColorPickerView) dialog2.findViewById(R.id.color_picker_view);
                 TextView btnCancel = (TextView) dialog2.findViewById(R.id.btnCancel);
                 TextView btnOk = (TextView) dialog2.findViewById(R.id.btnOk);
                 // Picker OK buttons use a different pair of fixed gradient colors from the reset
                 // dialog's Done button.
                 GradientDrawable gradientDrawable2 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{-12601089, -16413988});
                 gradientDrawable2.setCornerRadius(20.0f);
                 btnOk.setBackgroundDrawable(gradientDrawable2);
                 // Icon color pairs ColorSelectListener action 6 with ColorConfirmListener action
                 // 1, the branch that repaints the icon image from "indicatorIconColor". Cancel
                 // uses DialogDismissListener action 11.
                 colorPickerView.addOnColorChangedListener(new ColorSelectListener(editors, 6));
                 btnCancel.setOnClickListener(new DialogDismissListener(dialog2, 11));
                 btnOk.setOnClickListener(new ColorConfirmListener(indicatorActivity2, editors, dialog2, 1));
                 dialog2.show();
                 return;
            case 2:
                // The back press goes through the dispatcher, so registered back callbacks run
                // first.
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 3:
                final IndicatorActivity indicatorActivity3 = this.activity;
                indicatorActivity3.getClass();
                final SharedPreferences.Editor[] editors2 = new SharedPreferences.Editor[1];
                Dialog dialog3 = new Dialog(indicatorActivity3);
                dialog3.setContentView(R.layout.dialog_color_picker);
                dialog3.getWindow().setLayout(-1, -2);
                dialog3.setCancelable(true);
                dialog3.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                final ColorPickerView colorPickerView2 = (ColorPickerView) dialog3.findViewById(R.id.color_picker_view);
                final TextView btnCancel2 = (TextView) dialog3.findViewById(R.id.btnCancel);
                final TextView btnOk2 = (TextView) dialog3.findViewById(R.id.btnOk);
                final GradientDrawable gradientDrawable3 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{-12601089, -16413988});
                gradientDrawable3.setCornerRadius(20.0f);
                btnOk2.setBackgroundDrawable(gradientDrawable3);
                // Background color pairs ColorSelectListener action 5 with ColorConfirmListener
                // action 0, which repaints the background image from "indicatorBackgroundColor".
                // Cancel here uses DialogDismissListener action 10 instead of 11.
                colorPickerView2.addOnColorChangedListener(new ColorSelectListener(editors2, 5));
                btnCancel2.setOnClickListener(new DialogDismissListener(dialog3, 10));
                btnOk2.setOnClickListener(new ColorConfirmListener(indicatorActivity3, editors2, dialog3, 0));
                dialog3.show();
                return;
            default:
                IndicatorActivity indicatorActivity4 = this.activity;
                indicatorActivity4.getClass();
                Bundle bundle2 = new Bundle();
                bundle2.putString("Button", "Style");
                indicatorActivity4.analytics.logEvent("SliderIndicators", bundle2);
                // The style screen is started for a result with request code 101, and no extras
                // are passed.
                indicatorActivity4.startActivityForResult(new Intent(indicatorActivity4, IndicatorStyleActivity.class), 101);
                return;
        }
    }
}
