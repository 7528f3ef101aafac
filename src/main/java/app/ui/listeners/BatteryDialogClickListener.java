/*
 * Builds and shows the battery bar dialogs from a single click handler, choosing the branch by the
 * action fixed at construction. Each color picker branch creates a one-slot editor array. A
 * ColorSelectListener fills that slot as the picked color changes, and the OK button's
 * BatteryDialogConfirmListener receives the same array. Each cancel button gets a
 * DialogDismissListener that only closes its dialog, so pending color edits in the slot are never
 * applied from there.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lorvivel.statusbariconhider.R;
import com.lorvivel.statusbariconhider.activity.BatteryBarActivity;
import com.flask.colorpicker.ColorPickerView;

/**
 * One listener class for several battery bar buttons. Action 0 dispatches a back press, 1 opens the
 * confirmation dialog, 2 and 3 open the low and high value color pickers, and any other value
 * opens the main battery color picker.
 */
public final class BatteryDialogClickListener implements View.OnClickListener {

    /**
     * Values 0 to 3 have their own cases. Any other value, negative ones included, falls through
     * to the main battery color picker.
     */
    public final int action;
    public final BatteryBarActivity activity;

    public BatteryDialogClickListener(BatteryBarActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                int price = BatteryBarActivity.defaultZero;
                // Going through the dispatcher lets any registered back callbacks handle the press
                // before the default back behaviour runs.
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;

            case 1:
                // Confirmation dialog
                price = BatteryBarActivity.defaultZero;

                activity.getClass();
                Dialog dialog = new Dialog(activity);
                dialog.setContentView(R.layout.dialog_confirmation);

                Window window = dialog.getWindow();
                // -1 and -2 are the LayoutParams values MATCH_PARENT and WRAP_CONTENT, so the
                // dialog is full width and as tall as its content.
                window.setLayout(-1, -2);

                dialog.setCancelable(true);
                // A fully transparent ColorDrawable removes the default window background, so only
                // the layout's own drawing is visible.
                window.setBackgroundDrawable(new ColorDrawable(0));

                TextView buy = dialog.findViewById(R.id.txtDone);
                TextView notBuy = dialog.findViewById(R.id.txtCancel);

                // A left-to-right gradient between two colors given as signed ARGB ints, with
                // corners rounded by 20 pixels.
                GradientDrawable selectedStyle = new GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        new int[]{-15669845, -14897016}
                );
                selectedStyle.setCornerRadius(20);

                buy.setBackgroundDrawable(selectedStyle);
                // The confirm button hands the activity and this dialog to DialogActionListener
                // with code 0. The cancel button uses dismiss id 3.
                buy.setOnClickListener(new DialogActionListener(activity, 0, dialog));
                notBuy.setOnClickListener(new DialogDismissListener(dialog, 3));
                dialog.show();
                break;

            case 2:
                // Low value battery color
                price = BatteryBarActivity.defaultZero;

                activity.getClass();
                // A one-element array gives the picker listener and the OK listener a shared
                // mutable slot. It stays null until the picker reports a color, so pressing OK
                // without moving the picker passes a null editor.
                SharedPreferences.Editor[] editors = new SharedPreferences.Editor[1];
                editors[0] = null;

                Dialog activeDialog = new Dialog(activity);
                activeDialog.setContentView(R.layout.dialog_color_picker);

                Window activeWindow = activeDialog.getWindow();
                activeWindow.setLayout(-1, -2);

                activeDialog.setCancelable(true);
                activeWindow.setBackgroundDrawable(new ColorDrawable(0));

                ColorPickerView colorPickerView = activeDialog.findViewById(R.id.color_picker_view);
                TextView cancel = activeDialog.findViewById(R.id.btnCancel);
                TextView ok = activeDialog.findViewById(R.id.btnOk);

                GradientDrawable okSelectedStyle = new GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        new int[]{-166804, -28568}
                );
                okSelectedStyle.setCornerRadius(20);

                ok.setBackgroundDrawable(okSelectedStyle);

                // The low value picker uses target 2 in ColorSelectListener, which writes
                // "batteryLowValueColor", and dismiss id 2.
                colorPickerView.addOnColorChangedListener(new ColorSelectListener(editors, 2));
                cancel.setOnClickListener(new DialogDismissListener(activeDialog, 2));
                ok.setOnClickListener(new BatteryDialogConfirmListener(activity, editors, activeDialog, 2));
                activeDialog.show();
                break;

            case 3:
                // High value battery color
                price = BatteryBarActivity.defaultZero;

                activity.getClass();
                SharedPreferences.Editor[] highColorEditors = new SharedPreferences.Editor[1];
                highColorEditors[0] = null;

                Dialog highDialog = new Dialog(activity);
                highDialog.setContentView(R.layout.dialog_color_picker);

                Window highWindow = highDialog.getWindow();
                highWindow.setLayout(-1, -2);

                highDialog.setCancelable(true);
                highWindow.setBackgroundDrawable(new ColorDrawable(0));

                ColorPickerView highColorPickerView = highDialog.findViewById(R.id.color_picker_view);
                TextView highCancel = highDialog.findViewById(R.id.btnCancel);
                TextView highOk = highDialog.findViewById(R.id.btnOk);

                GradientDrawable highOkStyle = new GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        new int[]{-166804, -28568}
                );
                highOkStyle.setCornerRadius(20);

                highOk.setBackgroundDrawable(highOkStyle);

                // The high value picker uses target 1, which writes "batteryHighValueColor". The
                // same code 1 goes to the dismiss and confirm listeners.
                highColorPickerView.addOnColorChangedListener(new ColorSelectListener(highColorEditors, 1));
                highCancel.setOnClickListener(new DialogDismissListener(highDialog, 1));
                highOk.setOnClickListener(new BatteryDialogConfirmListener(activity, highColorEditors, highDialog, 1));
                highDialog.show();
                break;

            default:
                // Battery color
                price = BatteryBarActivity.defaultZero;

                activity.getClass();
                SharedPreferences.Editor[] defaultColorEditors = new SharedPreferences.Editor[1];
                defaultColorEditors[0] = null;

                Dialog defaultDialog = new Dialog(activity);
                defaultDialog.setContentView(R.layout.dialog_color_picker);

                Window defaultWindow = defaultDialog.getWindow();
                defaultWindow.setLayout(-1, -2);

                defaultDialog.setCancelable(true);
                defaultWindow.setBackgroundDrawable(new ColorDrawable(0));

                ColorPickerView defaultColorPickerView = defaultDialog.findViewById(R.id.color_picker_view);
                TextView defaultCancel = defaultDialog.findViewById(R.id.btnCancel);
                TextView defaultOk = defaultDialog.findViewById(R.id.btnOk);

                GradientDrawable defaultOkStyle = new GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        new int[]{-166804, -28568}
                );
                defaultOkStyle.setCornerRadius(20);

                defaultOk.setBackgroundDrawable(defaultOkStyle);

                // The main picker uses target 0, which writes "batteryColor", with code 0 for
                // cancel and OK.
                defaultColorPickerView.addOnColorChangedListener(new ColorSelectListener(defaultColorEditors, 0));
                defaultCancel.setOnClickListener(new DialogDismissListener(defaultDialog, 0));
                defaultOk.setOnClickListener(new BatteryDialogConfirmListener(activity, defaultColorEditors, defaultDialog, 0));
                defaultDialog.show();
                break;
        }
    }
}
