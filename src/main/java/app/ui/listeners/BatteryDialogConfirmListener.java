/*
 * Handles the OK button of a battery bar color dialog. editors is a one-slot array shared with the
 * code that records the picked color. If slot 0 is still null, no edit is pending and the dialog
 * just closes. Otherwise the edit is applied, the matching preview swatch is redrawn from the
 * stored preference, and BatteryBarActivity.notifyService is called. action 0 picks the bar color,
 * 1 the high-level color, and any other value the low-level color.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.lorvivel.statusbariconhider.R;
import com.lorvivel.statusbariconhider.activity.BatteryBarActivity;

import state.AppState;

/**
 * Confirms a color picked for the battery bar; {@code action} selects which color is applied.
 */
public final class BatteryDialogConfirmListener implements View.OnClickListener {

    /**
     * An array of one, so the editor can be set after this listener is built; only index 0 is
     * read.
     */
    public final SharedPreferences.Editor[] editors;
    public final int action;
    public final BatteryBarActivity activity;
    public final Dialog dialog;
    public BatteryDialogConfirmListener(BatteryBarActivity activity, SharedPreferences.Editor[] editors, Dialog dialog, int action) {
        this.action=action;
        this.activity=activity;
        this.editors=editors;
        this.dialog=dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action){
            case 0:
                if (editors[0] != null) {
                    // apply() updates the in-memory preferences at once, so the getInt on the next
                    // line already returns the new color even though the disk write is
                    // asynchronous.
                    editors[0].apply();
                    activity.iconImage.setImageDrawable(new ColorDrawable(AppState.sharedPreferences.getInt("batteryColor", R.color.mainAppColor)));
                    BatteryBarActivity.notifyService();
                }
                // The dialog is dismissed whether or not a color was picked.
                dialog.dismiss();
                break;
            case 1:
                if (editors[0] != null) {
                    editors[0].apply();
                    activity.highColorImage.setImageDrawable(new ColorDrawable(AppState.sharedPreferences.getInt("batteryHighValueColor", -16531382)));
                    BatteryBarActivity.notifyService();
                }
                dialog.dismiss();
                break;
            // Covers every action other than 0 and 1.
            default:
                if (editors[0] != null) {
                    editors[0].apply();
                    activity.lowColorImage.setImageDrawable(new ColorDrawable(AppState.sharedPreferences.getInt("batteryLowValueColor", -65536)));
                    BatteryBarActivity.notifyService();
                }
                dialog.dismiss();
                break;
        }
    }
}
