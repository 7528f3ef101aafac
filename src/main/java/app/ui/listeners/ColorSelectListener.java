/*
 * Records color picker changes as a pending preference edit without saving it. Each callback
 * builds a fresh editor holding the picked color under the key chosen by colorTarget, and puts it
 * in slot 0 of the shared array, replacing any earlier editor. Nothing is applied here. The color
 * is written only if another holder of the same array, such as a dialog's OK listener, later calls
 * apply on that editor.
 */
package app.ui.listeners;

import android.content.SharedPreferences;

import com.lorvivel.statusbariconhider.activity.BatteryBarActivity;
import com.lorvivel.statusbariconhider.activity.ChangeStatusBarColorActivity;
import com.lorvivel.statusbariconhider.activity.IndicatorActivity;
import com.lorvivel.statusbariconhider.activity.TickerTextActivity;

import picker.ColorChangeListener;
import state.AppState;

public final class ColorSelectListener implements ColorChangeListener {

    /**
     * Mapping of targets: 0 is battery, 1 high value, 2 low value, 3 and 4 status bar global
     * background and accent, 5 and 6 indicator background and icon, 7 ticker background. Every
     * other value writes the ticker accent key.
     */
    public final int colorTarget;
    /**
     * At least one element is required, since slot 0 is written on every callback. For example,
     * dragging the picker through three colors leaves only the editor for the third color in the
     * slot.
     */
    public final SharedPreferences.Editor[] editors;

    public ColorSelectListener(SharedPreferences.Editor[] editors, int positionValue) {
        colorTarget = positionValue;
        this.editors = editors;
    }

    @Override
    public final void onColorChanged(int color) {
        switch (colorTarget) {
            case 0:
                // Battery color
                int symbolIndex = BatteryBarActivity.defaultZero;

                // edit() returns a new editor on each call, so editors replaced in the slot are
                // dropped without ever being applied.
                editors[0] = AppState.sharedPreferences.edit().putInt("batteryColor", color);
                break;

            case 1:
                // High value battery color
                symbolIndex = BatteryBarActivity.defaultZero;

                editors[0] = AppState.sharedPreferences.edit().putInt("batteryHighValueColor", color);
                break;

            case 2:
                // Low value battery color
                symbolIndex = BatteryBarActivity.defaultZero;

                editors[0] = AppState.sharedPreferences.edit().putInt("batteryLowValueColor", color);
                break;

            case 3:
                // Global background color status bar
                symbolIndex = ChangeStatusBarColorActivity.DEFAULT_VALUE;

                editors[0] = AppState.sharedPreferences.edit().putInt("customStatusBarGlobalBackgroundColor", color);
                break;

            case 4:
                // Global accent color status bar
                symbolIndex = ChangeStatusBarColorActivity.DEFAULT_VALUE;

                editors[0] = AppState.sharedPreferences.edit().putInt("customStatusBarGlobalAccentColor", color);
                break;

            case 5:
                // Indicator background color
                symbolIndex = IndicatorActivity.DEFAULT_STYLE;

                editors[0] = AppState.sharedPreferences.edit().putInt("indicatorBackgroundColor", color);
                break;

            case 6:
                // Indicator icon color
                symbolIndex = IndicatorActivity.DEFAULT_STYLE;

                editors[0] = AppState.sharedPreferences.edit().putInt("indicatorIconColor", color);
                break;

            case 7:
                // Ticker text background color
                symbolIndex = TickerTextActivity.DEFAULT_VALUE;

               editors[0] = AppState.sharedPreferences.edit().putInt("tickerBackgroundColor", color);
                break;

            // Reached by 8 and by any out-of-range target, so for example -1 also writes
            // "tickerAccentColor".
            default:
                // Ticker text accent color
                symbolIndex = TickerTextActivity.DEFAULT_VALUE;

                editors[0] = AppState.sharedPreferences.edit().putInt("tickerAccentColor", color);
                break;
        }
    }
}
