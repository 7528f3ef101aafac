/*
 * Saves a switch's new state as a boolean preference, with the key picked by the action fixed at
 * construction.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import common.AppHelpers;

import state.AppState;

public final class ToggleSettingListener implements CompoundButton.OnCheckedChangeListener {

    public final int action;

    public ToggleSettingListener(int action) {
        this.action = action;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.action) {
            case 0:
                // Only a change the user makes by pressing the switch is saved. Calling setChecked
                // from code leaves the preference as it is.
                if (compoundButton.isPressed()) {
                    AppState.sharedPreferences.edit().putBoolean("isVibrateWhileGesture", isChecked).commit();
                    return;
                }
                return;
            case 1:
                // Actions 1 and 2 skip the isPressed check, so they also save changes made from
                // code. They use commit(), which writes before returning.
                AppState.sharedPreferences.edit().putBoolean("isGestureEnable", isChecked).commit();
                return;
            case 2:
                AppState.sharedPreferences.edit().putBoolean("isDragToBrightness", isChecked).commit();
                return;
            case 3:
                if (compoundButton.isPressed()) {
                    // Actions 3 to 5 and the default write through AppHelpers.putBoolean. Like
                    // action 0, they only save pressed changes.
                    AppHelpers.putBoolean(AppState.sharedPreferences, "enableToggleIndicator", isChecked);
                    return;
                }
                return;
            case 4:
                if (compoundButton.isPressed()) {
                    AppHelpers.putBoolean(AppState.sharedPreferences, "sliderIndicatorEnable", isChecked);
                    return;
                }
                return;
            case 5:
                if (compoundButton.isPressed()) {
                    AppHelpers.putBoolean(AppState.sharedPreferences, "isDisplayUnderBar", isChecked);
                    return;
                }
                return;
            default:
                if (compoundButton.isPressed()) {
                    // Any action value above 5 lands here and stores "enableTickerText".
                    AppHelpers.putBoolean(AppState.sharedPreferences, "enableTickerText", isChecked);
                    return;
                }
                return;
        }
    }
}
