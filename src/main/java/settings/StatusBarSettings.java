package settings;

/**
 * The custom status bar's settings. StatusBarController.loadSettings and
 * CustomStatusBarActivity.loadSettings fill a fresh object from "sharedPrefName"; the initial
 * values here are the defaults they read with.
 */
public class StatusBarSettings {
    /** customStatusBarEnable, default false. */
    public boolean enabled = false;
    /** customStatusBarIconAeroplane, default true. */
    public boolean showAeroplane = true;
    /** customStatusBarIconAlarm, default true. */
    public boolean showAlarm = true;
    /** customIconBattery, default true: the battery icon. */
    public boolean showBattery = true;
    /** customIconBatteryText, default true: the battery percentage text. */
    public boolean showBatteryText = true;
    /** customIconBluetooth, default true. */
    public boolean showBluetooth = true;
    /** customIconDoNotDisturb, default true. */
    public boolean showDnd = true;
    /** customIconHeadset, default true. */
    public boolean showHeadset = true;
    /** customIconHotspot, default true. */
    public boolean showHotspot = true;
    /** customIconLocation, default true. */
    public boolean showLocation = true;
    /** customIconNetwork, default true. */
    public boolean showNetwork = true;
    /** customStatusBarIconAutoRotate, default true. */
    public boolean showAutoRotate = true;
    /** customIconWifi, default true. */
    public boolean showWifi = true;
    /** customStatusBarDualSimSupport, default false. */
    public boolean dualSim = false;
    /** isUse24HourFormat, default false: "HH:mm" when set, "hh:mm a" otherwise. */
    public boolean use24Hour = false;
    /** isShowNonRemovableNotificationIcon, default false: icons for ongoing notifications. */
    public boolean showNonRemovable = false;
    /**
     * customStatusBarNotificationPos, default 0. Position codes: 0 left, 1 centre, 2 right,
     * 5 hidden.
     */
    public int notificationPos = 0;
    /** customStatusBarTimePos, default 0. */
    public int timePos = 0;
    /** customStatusBarSysIconPos, default 2. */
    public int sysIconPos = 2;
    /**
     * Size in dp that MyService.updateNotificationIcons draws notification icons 5 dp smaller
     * than. No screen sets it: 20 gives 15 dp, the size of the bar's system icons.
     */
    public int iconSize = 20;
}
