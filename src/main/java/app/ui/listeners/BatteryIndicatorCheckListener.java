/*
 * Saves battery bar switch states when the user toggles them, with the action selecting the key.
 * Action 0 is the indicator on/off, 1 the low/high color mode, and any other value animation while
 * charging. Action 0 updates the running service's indicator directly through applyVisibility,
 * while the other two call notifyService.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import common.AppHelpers;

import com.lorvivel.statusbariconhider.activity.BatteryBarActivity;
import com.lorvivel.statusbariconhider.services.MyService;

import app.indicator.BatteryIndicator;
import state.AppState;

public final class BatteryIndicatorCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final int action;
    public final BatteryBarActivity activity;

    public BatteryIndicatorCheckListener(BatteryBarActivity activity, int action) {

        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (action) {
            case 0:
                // Battery indicator enable
                int positionIndex = BatteryBarActivity.defaultZero;

                activity.getClass();
                // isPressed is true only during a user touch. A programmatic setChecked, such as
                // filling in the switch from saved state, therefore neither rewrites the
                // preference nor updates the service.
                if (buttonView.isPressed()) {
                   AppHelpers.putBoolean(AppState.sharedPreferences, "batteryIndicatorEnable", isChecked);

                    // The service instance and its batteryIndicator can each be null. In that case
                    // only the stored preference changes, and the new value takes effect when the
                    // indicator is next built.
                    MyService mSS = MyService.instance;
                    if (mSS != null) {
                        BatteryIndicator statusBarLayout_ = mSS.batteryIndicator;
                        if (statusBarLayout_ != null) {
                            statusBarLayout_.applyVisibility();
                        }
                    }
                }
                break;

            case 1:
                // Battery low high color enable
                positionIndex = BatteryBarActivity.defaultZero;

                activity.getClass();
                if (buttonView.isPressed()) {

                    // Unlike action 0, this case does not touch the indicator directly; it relies
                    // on notifyService to pick up the new flag.
                    AppState.sharedPreferences.edit().putBoolean("batteryLowHighColorEnable", isChecked).apply();
                    BatteryBarActivity.notifyService();
                }
                break;

            default:
                // Battery animate while charge
                positionIndex = BatteryBarActivity.defaultZero;

                activity.getClass();
                if (buttonView.isPressed()) {
                    AppState.sharedPreferences.edit().putBoolean("batteryAnimateWhileCharge", isChecked).apply();
                    BatteryBarActivity.notifyService();
                }
                break;
        }
    }
}
