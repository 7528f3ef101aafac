/*
 * Closes the given dialog when the clicked view fires. Every branch of the switch on id ends in
 * the same dismiss call, so the id never changes what happens. Besides dismissing, each branch
 * only reads a constant from an activity class. The battery screen passes 0 for the battery color
 * picker, 1 for high value, 2 for low value and 3 for the confirmation dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.lorvivel.statusbariconhider.activity.BatteryBarActivity;
import com.lorvivel.statusbariconhider.activity.ChangeStatusBarColorActivity;
import com.lorvivel.statusbariconhider.activity.CustomStatusBarActivity;
import com.lorvivel.statusbariconhider.activity.GestureActivity;
import com.lorvivel.statusbariconhider.activity.IndicatorActivity;
import com.lorvivel.statusbariconhider.activity.TickerTextActivity;

public final class DialogDismissListener implements View.OnClickListener {

    /**
     * Any int is accepted. Values above 16, or negative ones, reach dismiss through the default
     * branch.
     */
    public final int id;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int id) {
        this.id = id;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The cases differ only in which activity constant they read. Adding a case that skips
        // dismiss would leave that dialog open on cancel.
        switch (id) {
            case 0:
                // Cancel action battery color
                int symbolIndex = BatteryBarActivity.defaultZero;

                dialog.dismiss();
                break;

            case 1:
                // Cancel action High value color
                symbolIndex = BatteryBarActivity.defaultZero;

                dialog.dismiss();
                break;

            case 2:
                // Cancel action Low value color
                symbolIndex = BatteryBarActivity.defaultZero;

                dialog.dismiss();
                break;

            case 3:
                // Cancel action confirmation
                symbolIndex = BatteryBarActivity.defaultZero;

                dialog.dismiss();
                break;

            // Ids 4 and 5 read from ChangeStatusBarColorActivity before dismissing.
            case 4:
                symbolIndex = ChangeStatusBarColorActivity.DEFAULT_VALUE;

                dialog.dismiss();
                break;

            case 5:
                symbolIndex = ChangeStatusBarColorActivity.DEFAULT_VALUE;

                dialog.dismiss();
                break;

            // Ids 6 to 8 read CustomStatusBarActivity.ZERO_VALUE before dismissing.
            case 6:
                symbolIndex = CustomStatusBarActivity.ZERO_VALUE;

                dialog.dismiss();
                break;

            case 7:
                symbolIndex = CustomStatusBarActivity.ZERO_VALUE;

                dialog.dismiss();
                break;

            case 8:
                symbolIndex = CustomStatusBarActivity.ZERO_VALUE;

                dialog.dismiss();
                break;

            // Id 9 reads GestureActivity.defaultZero before dismissing.
            case 9:
                symbolIndex = GestureActivity.defaultZero;

                dialog.dismiss();
                break;

            // Ids 10 to 12 read IndicatorActivity.DEFAULT_STYLE before dismissing.
            case 10:
                symbolIndex = IndicatorActivity.DEFAULT_STYLE;

                dialog.dismiss();
                break;

            case 11:
                symbolIndex = IndicatorActivity.DEFAULT_STYLE;

                dialog.dismiss();
                break;

            case 12:
                symbolIndex = IndicatorActivity.DEFAULT_STYLE;

                dialog.dismiss();
                break;

            // Ids 13, 15, 16 and the default branch read TickerTextActivity.DEFAULT_VALUE before
            // dismissing.
            case 13:
                int appTickerIndexValue = TickerTextActivity.DEFAULT_VALUE;

                dialog.dismiss();
                break;

            // Id 14 is the only case that dismisses without reading a constant first.
            case 14:
               dialog.dismiss();
                break;

            case 15:
                appTickerIndexValue = TickerTextActivity.DEFAULT_VALUE;

                dialog.dismiss();
                break;

            case 16:
                appTickerIndexValue = TickerTextActivity.DEFAULT_VALUE;

                dialog.dismiss();
                break;

            default:
                appTickerIndexValue = TickerTextActivity.DEFAULT_VALUE;

                dialog.dismiss();
                break;
        }
    }
}
