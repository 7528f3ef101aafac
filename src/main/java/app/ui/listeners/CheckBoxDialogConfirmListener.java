/*
 * Handles the confirm button of two kinds of dialog, choosing the branch by mode. In mode 0 it
 * copies the checked state of thirteen check boxes into the shared preferences. It then applies
 * the edit, asks CustomStatusBarActivity to redraw its status bar and closes the dialog. Any other
 * mode treats the dialog as an agreement prompt. That dialog closes only once its single check box
 * is ticked; otherwise a short toast appears and the dialog stays open.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import base.ActivityHolder;

import com.lorvivel.statusbariconhider.activity.CustomStatusBarActivity;
import com.lorvivel.statusbariconhider.activity.PermissionActivity;

import state.AppState;

/**
 * One instance is built per dialog button. Every field is final and set once in the constructor,
 * and onClick only reads them.
 */
public final class CheckBoxDialogConfirmListener implements View.OnClickListener {

    /**
     * 0 selects the preference-saving branch, and every other value selects the agreement branch.
     * The owner and payload passed in must match the chosen branch, or the casts in onClick throw
     * ClassCastException on the first click.
     */
    public final int mode;

    public final ActivityHolder owner;
    public final Object payload;          // a CheckBox[] in mode 0, else a single CheckBox
    public final Dialog dialog;

    public CheckBoxDialogConfirmListener(ActivityHolder owner, Object payload, Dialog dialog, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {

        switch (mode) {

            /*
             ==========================================================
             mode 0 :
             CustomStatusBarActivity + CheckBox[] + Dialog
            ==========================================================
             */
            case 0: {

                // The owner is cast even though act is not used again in this branch, so a holder
                // of another type still fails here.
                CustomStatusBarActivity act = (CustomStatusBarActivity) owner;
                // The array needs at least thirteen entries, in the order the dialog filled them.
                // A shorter array throws ArrayIndexOutOfBoundsException before apply(), so nothing
                // from a partial write is stored.
                CheckBox[] boxes = (CheckBox[]) payload;

                SharedPreferences pref =
                        AppState.sharedPreferences;

                SharedPreferences.Editor editor =
                        pref.edit();

                editor.putBoolean(
                        "customStatusBarIconAeroplane",
                        boxes[0].isChecked()
                );

                editor.putBoolean(
                        "customStatusBarIconAlarm",
                        boxes[1].isChecked()
                );

                editor.putBoolean(
                        "customIconBattery",
                        boxes[2].isChecked()
                );

                editor.putBoolean(
                        "customIconBatteryText",
                        boxes[3].isChecked()
                );

                editor.putBoolean(
                        "customIconBluetooth",
                        boxes[4].isChecked()
                );

                editor.putBoolean(
                        "customIconDoNotDisturb",
                        boxes[5].isChecked()
                );

                editor.putBoolean(
                        "customIconHeadset",
                        boxes[6].isChecked()
                );

                editor.putBoolean(
                        "customIconHotspot",
                        boxes[7].isChecked()
                );

                editor.putBoolean(
                        "customIconLocation",
                        boxes[8].isChecked()
                );

                editor.putBoolean(
                        "customIconNetwork",
                        boxes[9].isChecked()
                );

                editor.putBoolean(
                        "customStatusBarIconAutoRotate",
                        boxes[10].isChecked()
                );

                editor.putBoolean(
                        "customIconWifi",
                        boxes[11].isChecked()
                );

                editor.putBoolean(
                        "customIconVpn",
                        boxes[12].isChecked()
                );

                // apply() commits all thirteen values to memory at once and writes them to disk in
                // the background. The refresh below therefore already reads the new choices.
                editor.apply();

                // This is a static call that does not use act, and it has to follow apply() so the
                // redraw sees the saved values.
                CustomStatusBarActivity.refreshStatusBar();
                dialog.dismiss();
                break;
            }

            /*
             ==========================================================
             other modes :
             PermissionActivity + CheckBox + Dialog
            ==========================================================
             */
            default: {

                PermissionActivity act = (PermissionActivity) owner;
                CheckBox cb = (CheckBox) payload;

                // An unticked box keeps the dialog open, and the user can tick it and press again;
                // nothing is stored in this branch.
                if (!cb.isChecked()) {
                    Toast.makeText(
                            act,
                            "please agree to use permission first!",
                            Toast.LENGTH_SHORT
                    ).show();
                } else {
                    dialog.dismiss();
                }
                break;
            }
        }
    }
}
