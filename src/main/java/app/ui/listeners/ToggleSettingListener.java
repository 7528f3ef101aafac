package app.ui.listeners;

import android.widget.CompoundButton;

import common.AppHelpers;

import com.lorvivel.statusbariconhider.activity.GestureActivity;
import com.lorvivel.statusbariconhider.activity.IndicatorActivity;
import com.lorvivel.statusbariconhider.activity.TickerTextActivity;

import state.AppState;

/**
 * Switch listener whose action only picks the preference key. It holds no activity reference.
 */
public final class ToggleSettingListener implements CompoundButton.OnCheckedChangeListener {

    public final int action;

    public ToggleSettingListener(int i) {
        this.action = i;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.action) {
            case 0:
                int i = GestureActivity.defaultZero;
                // A setChecked call made in code also fires this callback. Only a press by the
                // user is stored, so filling in the UI does not overwrite the value.
                if (compoundButton.isPressed()) {
                    AppState.sharedPreferences.edit().putBoolean("isVibrateWhileGesture", z).commit();
                    return;
                }
                return;
            case 1:
                int i2 = GestureActivity.defaultZero;
                // Actions 1 and 2 have no isPressed check, so even a change made in code is
                // stored. commit() writes on the calling thread.
                AppState.sharedPreferences.edit().putBoolean("isGestureEnable", z).commit();
                return;
            case 2:
                int i3 = GestureActivity.defaultZero;
                AppState.sharedPreferences.edit().putBoolean("isDragToBrightness", z).commit();
                return;
            case 3:
                int i4 = IndicatorActivity.DEFAULT_STYLE;
                if (compoundButton.isPressed()) {
                    AppHelpers.putBoolean(AppState.sharedPreferences, "enableToggleIndicator", z);
                    return;
                }
                return;
            case 4:
                int i5 = IndicatorActivity.DEFAULT_STYLE;
                if (compoundButton.isPressed()) {
                    AppHelpers.putBoolean(AppState.sharedPreferences, "sliderIndicatorEnable", z);
                    return;
                }
                return;
            case 5:
                int i6 = TickerTextActivity.DEFAULT_VALUE;
                if (compoundButton.isPressed()) {
                    AppHelpers.putBoolean(AppState.sharedPreferences, "isDisplayUnderBar", z);
                    return;
                }
                return;
            default:
                // Every action above 5 lands here.
                int i7 = TickerTextActivity.DEFAULT_VALUE;
                if (compoundButton.isPressed()) {
                    AppHelpers.putBoolean(AppState.sharedPreferences, "enableTickerText", z);
                    return;
                }
                return;
        }
    }
}
