/*
 * Persists the battery bar alignment chosen in a RadioGroup and then asks the service to refresh.
 * The checked button id is matched against the left, center and right buttons. Each match stores
 * an alignment code (0, 1 or 2) and the button id itself in the shared preferences, then calls
 * notifyService. Any other id writes nothing and notifies nothing.
 */
package app.ui.listeners;

import android.widget.RadioGroup;

import com.lorvivel.statusbariconhider.R;
import com.lorvivel.statusbariconhider.activity.BatteryBarActivity;

import state.AppState;

public final class AlignmentRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final BatteryBarActivity activity;

    public AlignmentRadioListener(BatteryBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        int defaultZero = BatteryBarActivity.defaultZero;

        activity.getClass();
        int selectedAlignment;
        int idIfUsed;

        // The id is read back from the group rather than taken from checkedId. For example, with
        // the center button checked this gives R.id.alignCenter, which stores code 1.
        int alignmentStyleIndex = group.getCheckedRadioButtonId();
         if (alignmentStyleIndex == R.id.alignLeft) {
            idIfUsed = R.id.alignLeft;
            selectedAlignment = 0;

            AppState.sharedPreferences.edit().putInt("batteryIndicatorAlignment", selectedAlignment).apply();
            // Two separate apply calls write the two keys, code first and button id second. The
            // service is notified only after both writes.
            AppState.sharedPreferences.edit().putInt("batteryAlignmentSelected", idIfUsed).apply();
            BatteryBarActivity.notifyService();
        } else if (alignmentStyleIndex == R.id.alignCenter) {
            idIfUsed = R.id.alignCenter;
            selectedAlignment = 1;

            AppState.sharedPreferences.edit().putInt("batteryIndicatorAlignment", selectedAlignment).apply();
            AppState.sharedPreferences.edit().putInt("batteryAlignmentSelected", idIfUsed).apply();
            BatteryBarActivity.notifyService();
        } else if (alignmentStyleIndex == R.id.alignRight) {
             idIfUsed = R.id.alignRight;
            selectedAlignment = 2;

            AppState.sharedPreferences.edit().putInt("batteryIndicatorAlignment", selectedAlignment).apply();
            AppState.sharedPreferences.edit().putInt("batteryAlignmentSelected", idIfUsed).apply();
            BatteryBarActivity.notifyService();
        }
    }
}
