package settings;

import android.graphics.Color;

/**
 * The battery bar's settings. BatteryIndicator.loadSettings fills a fresh object from
 * "sharedPrefName"; the initial values here are the defaults it reads with.
 */
public class BatteryStatusBarSettings {
    /** batteryIndicatorEnable, default false. */
    public boolean enabled = false;
    /** batteryIndicatorHeight, default 10: the bar's thickness in px. */
    public int height = 10;
    /** batteryIndicatorAlignment, default 0: 0 left, 1 centre, any other value right. */
    public int alignment = 0;
    /** batteryAnimateWhileCharge, default false: the charging animation replaces the bar. */
    public boolean animateWhileCharge = false;
    /** batteryColor, default 0xFF1CB088: the bar's base colour. */
    public int color = -14897016;
    /** batteryLowHighColorEnable, default false. */
    public boolean lowHighColorEnabled = false;
    /** batteryLowValue, default 30: at or below this level the low colour is used. */
    public int lowValue = 30;
    /** batteryHighValue, default 70: at or above this level the high colour is used. */
    public int highValue = 70;
    /** batteryLowValueColor, default 0xFFFF0000. */
    public int lowValueColor = Color.RED;
    /** batteryHighValueColor, default 0xFF03C04A. */
    public int highValueColor = -16531382;
}
