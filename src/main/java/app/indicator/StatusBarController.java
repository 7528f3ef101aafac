/*
 * Drives a custom status bar drawn inside MyService's overlay view. It reads the user's choices
 * from shared preferences, finds the bar's icon and text views, and shows or hides each indicator
 * from live system state, picking drawables in one of six styles through getIconResId.
 * initStatusBar is the entry point: it runs once, loads settings, refreshes every indicator,
 * orders the three sections, draws notification icons and registers a broadcast receiver, or hides
 * the bar and resizes the overlay window when the feature is off. Colors flow from
 * applyBackgroundColor through setBarColors into setupIcons. The settings object, cached view
 * references and the notifications array are shared mutable fields, and loadSettings must run
 * before any method that reads settings.
 */
package app.indicator;

import colors.ColorEntry;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvivel.statusbariconhider.R;
import com.lorvivel.statusbariconhider.services.MyService;

import state.AppState;

import app.prefs.PermissionCompat;

import observer.RotationObserver;

import settings.StatusBarSettings;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds the overlay bar's views, the system service handles and the parsed settings for one bar.
 * Each method works on these fields rather than passing state along, so call order matters:
 * settings first, then view lookups, then layout and colors.
 */
public final class StatusBarController {
    /**
     * Used for resources, receiver and observer registration, the content resolver and dp-to-pixel
     * conversion in every method below.
     */
    public final Context context;
    public final String tag = StatusBarController.class.getSimpleName();

    // Layouts
    public LinearLayout notificationLayout;
    /**
     * The three section containers are looked up again on each arrangeLayout call. leftLayout
     * follows notificationPos, centerLayout follows timePos and rightLayout follows sysIconPos.
     * notificationLayout is found lazily by refreshNotificationIcons or arrangeLayout, whichever
     * runs first.
     */
    public LinearLayout rightLayout;
    public LinearLayout leftLayout;
    public LinearLayout centerLayout;
    /**
     * Root row of the bar, fetched once in the constructor. arrangeLayout re-adds the three
     * sections to it in a new order, and setBarColors paints its background.
     */
    public final LinearLayout statusBarLayout;
    public final LinearLayout gestureLayout;

    /**
     * Wrapper layouts around each indicator. Visibility is toggled on these rather than on the
     * images, so a hidden indicator gives up its whole slot. setupIcons treats a null
     * batteryIconLayout as meaning the views have not been looked up yet.
     */
    public LinearLayout batteryIconLayout;
    public LinearLayout batteryPercentLayout;
    public LinearLayout bluetoothLayout;
    public LinearLayout dndLayout;
    public LinearLayout aeroplaneLayout;
    public LinearLayout headsetLayout;
    public LinearLayout hotspotLayout;
    public LinearLayout wifiLayout;
    public LinearLayout alarmLayout;
    public LinearLayout rotateLayout;
    public LinearLayout gpsLayout;
    public LinearLayout sim1Layout;
    public LinearLayout sim2Layout;

    // Managers
    public final BatteryManager batteryManager;
    public final AudioManager audioManager;
    public final LocationManager locationManager;
    public final WifiManager wifiManager;
    public final ConnectivityManager connectivityManager;
    public final AlarmManager alarmManager;
    public final WindowManager windowManager;
    public final PackageManager packageManager;
    public final NotificationManager notificationManager;
    /**
     * Not passed to the constructor like the other managers. updateSimIcons creates it on first
     * use, and only on API 22 and later.
     */
    public SubscriptionManager subscriptionManager;

    public int currentSlot;

    // Settings
    public StatusBarSettings settings;

    // Extra icons
    public final ArrayList<ImageView> extraIcons = new ArrayList<>();

    // Icon views
    public ImageView batteryIcon;
    /**
     * Image views are filled by updateAllIcons on every refresh, or by setupIcons on its first run
     * while they are still null. Their images and tints are applied separately, in setupIcons and
     * the update methods.
     */
    public ImageView chargingIcon;
    public ImageView airplaneIcon;
    public ImageView hotspotIcon;
    public ImageView headsetIcon;
    public ImageView bluetoothIcon;
    public ImageView rotateIcon;
    public ImageView gpsIcon;
    public ImageView wifiIcon;
    public ImageView alarmIcon;
    public ImageView dndIcon;
    public ImageView sim1Icon;
    public ImageView sim2Icon;

    // Text
    public TextView batteryPercentText;
    /**
     * Set to the current time by updateAllIcons, in 24-hour or 12-hour form depending on the
     * use24Hour setting.
     */
    public TextView timeText;

    // LayoutParams
    public LinearLayout.LayoutParams leftWeightParams;
    /**
     * arrangeLayout builds three weights: 0.35 for left, 0.15 for center and 0.5 for right. They
     * sum to 1.0, so with all three sections visible they split the bar's width 35/15/50.
     */
    public LinearLayout.LayoutParams centerWeightParams;
    public LinearLayout.LayoutParams halfWeightParams;

    public final ArrayList pendingViews = new ArrayList();
    /**
     * Starts at -1 and afterwards holds the accent color from the most recent setBarColors call.
     */
    public int iconTint = -1;
    /**
     * System status bar height in pixels, read in loadSettings from the platform's
     * status_bar_height dimension. It stays 0 if that resource is absent. It serves as the default
     * for the customStatusBarHeight preference.
     */
    public int statusBarHeight;
    /**
     * Never assigned in this class. refreshNotificationIcons iterates it and needs it non-null;
     * initStatusBar checks for null and emptiness before calling that method.
     */
    public StatusBarNotification[] notifications;
    /**
     * updateAllIcons registers this observer for the accelerometer_rotation setting on each call
     * where the auto-rotate icon is enabled.
     */
    public final RotationObserver rotationObserver = new RotationObserver(this, new Handler(), 2);
    /**
     * Set by initStatusBar on its first run, so later calls return at once.
     */
    public boolean initialized = false;
    /**
     * Built here with mode argument 0 and registered for TIME_TICK in updateAllIcons.
     * initStatusBar builds a separate receiver with mode 1 for the other system events.
     */
    public final StatusBroadcastReceiver timeTickReceiver;

    /**
     * Stores the services passed in but takes PackageManager from the context.
     * MyService.floatingView must already be inflated, because both bar layouts are looked up on
     * it here. The TelephonyManager is used only to register the signal listener and is not kept.
     */
    public StatusBarController(Context context, TelephonyManager telephonyManager, BatteryManager batteryManager, AudioManager audioManager, LocationManager locationManager, WifiManager wifiManager, ConnectivityManager connectivityManager, AlarmManager alarmManager, WindowManager windowManager, NotificationManager notificationManager) {
        this.timeTickReceiver = new StatusBroadcastReceiver(this, 0);
        this.context = context;
        this.batteryManager = batteryManager;
        this.audioManager = audioManager;
        this.locationManager = locationManager;
        this.wifiManager = wifiManager;
        this.connectivityManager = connectivityManager;
        this.alarmManager = alarmManager;
        this.windowManager = windowManager;
        this.packageManager = context.getPackageManager();
        this.notificationManager = notificationManager;
        this.statusBarLayout = (LinearLayout) MyService.floatingView.findViewById(R.id.rl_statusbar);
        this.gestureLayout = (LinearLayout) MyService.floatingView.findViewById(R.id.ll_gestrearea);
        try {
            // 256 is PhoneStateListener.LISTEN_SIGNAL_STRENGTHS. A failure here is only logged, and
            // the controller is still built.
            telephonyManager.listen(new SignalStrengthListener(this), 256);
        } catch (Exception e) {
            Log.e("ERROR", e.getMessage());
        }
    }

    /**
     * Maps an icon index to a drawable in the style saved under customStatusBarStyle (0 to 5). The
     * preference is read on every call, so a style change shows at the next refresh. Callers here
     * pass 1 for Bluetooth, 3 for GPS, 4 for rotate, 5 for alarm, 6 for headset, 7 for Wi-Fi and
     * hotspot, 8 for airplane, 9 for SIM, 10 for battery and charging, and 11 for DND. Example:
     * style 3 with index 7 gives ic_wifi_miui.
     */
    public static int getIconResId(int iconIndex) {
        int style = AppState.sharedPreferences.getInt("customStatusBarStyle", 0);
        if (style == 0) {
            switch (iconIndex) {
                case 1:
                    return R.drawable.ic_blutooth_12;
                case 2:
                    return R.drawable.ic_notification_12;
                case 3:
                    return R.drawable.ic_gps_12;
                case 4:
                    return R.drawable.ic_phone_12;
                case 5:
                    return R.drawable.ic_alarm_12;
                case 6:
                    return R.drawable.ic_headset_12;
                case 7:
                    return R.drawable.ic_wifi_12;
                case 8:
                    return R.drawable.ic_airplane_12;
                case 9:
                    return R.drawable.ic_sim_network_12;
                case 10:
                    return R.drawable.ic_battery_12;
                case 11:
                    return R.drawable.ic_dnd_12;
            }
        } else if (style == 1) {
            switch (iconIndex) {
                case 1:
                    return R.drawable.ic_blutooth_ios;
                case 2:
                    return R.drawable.ic_notification_ios;
                case 3:
                    return R.drawable.ic_gps_ios;
                case 4:
                    return R.drawable.ic_rotation_ios;
                case 5:
                    return R.drawable.ic_alarm_ios;
                case 6:
                    return R.drawable.ic_headset_ios;
                case 7:
                    return R.drawable.ic_wifi_ios;
                case 8:
                    return R.drawable.ic_airplane_ios;
                case 9:
                    return R.drawable.ic_sim_network_ios;
                case 10:
                    return R.drawable.ic_battery_ios;
                case 11:
                    return R.drawable.ic_dnd_ios;
            }
        } else if (style == 2) {
            switch (iconIndex) {
                case 1:
                    return R.drawable.ic_blutooth_ui;
                case 2:
                    return R.drawable.ic_notification_ui;
                case 3:
                    return R.drawable.ic_gps_ui;
                case 4:
                    return R.drawable.ic_rotation_ui;
                case 5:
                    return R.drawable.ic_alarm_ui;
                case 6:
                    return R.drawable.ic_headset_ui;
                case 7:
                    return R.drawable.ic_wifi_ui;
                case 8:
                    return R.drawable.ic_airplane_ui;
                case 9:
                    return R.drawable.ic_sim_network_ui;
                case 10:
                    return R.drawable.ic_battery_ui;
                case 11:
                    return R.drawable.ic_dnd_ui;
            }
        } else if (style == 3) {
            switch (iconIndex) {
                case 1:
                    return R.drawable.ic_blutooth_miui;
                case 2:
                    return R.drawable.ic_notification_miui;
                case 3:
                    return R.drawable.ic_gps_miui;
                case 4:
                    return R.drawable.ic_rotation_miui;
                case 5:
                    return R.drawable.ic_alarm_miui;
                case 6:
                    return R.drawable.ic_headset_miui;
                case 7:
                    return R.drawable.ic_wifi_miui;
                case 8:
                    return R.drawable.ic_airplane_miui;
                case 9:
                    return R.drawable.ic_sim_network_miui;
                case 10:
                    return R.drawable.ic_battery_miui;
                case 11:
                    return R.drawable.ic_dnd_miui;
            }
        } else if (style == 4) {
            switch (iconIndex) {
                case 1:
                    return R.drawable.ic_blutooth_pie;
                case 2:
                    return R.drawable.ic_notification_pie;
                case 3:
                    return R.drawable.ic_gps_pie;
                case 4:
                    return R.drawable.ic_rotation_pie;
                case 5:
                    return R.drawable.ic_alarm_pie;
                case 6:
                    return R.drawable.ic_headset_pie;
                case 7:
                    return R.drawable.ic_wifi_pie;
                case 8:
                    return R.drawable.ic_airplane_pie;
                case 9:
                    return R.drawable.ic_sim_network_pie;
                case 10:
                    return R.drawable.ic_battery_pie;
                case 11:
                    return R.drawable.ic_dnd_pie;
            }
        } else if (style == 5) {
            switch (iconIndex) {
                case 1:
                    return R.drawable.ic_blutoth_outline;
                case 2:
                    return R.drawable.ic_notification_outline;
                case 3:
                    return R.drawable.ic_gps_outline;
                case 4:
                    return R.drawable.ic_rotation_outline;
                case 5:
                    return R.drawable.ic_alarm_outline;
                case 6:
                    return R.drawable.ic_headset_outline;
                case 7:
                    return R.drawable.ic_wifi_outline;
                case 8:
                    return R.drawable.ic_airplane_outline;
                case 9:
                    return R.drawable.ic_sim_network_outline;
                case 10:
                    return R.drawable.ic_battery_outline;
                case 11:
                    return R.drawable.ic_dnd_outline;
            }
        }
        // Reached for a style outside 0 to 5 or an index outside 1 to 11; 0 is never a valid
        // resource id.
        return 0;
    }


    /**
     * Resizes the overlay window to full width and MyService.statusBarHeightPx tall. Nothing
     * happens when the overlay or the bar layout is absent. updateViewLayout needs floatingView to
     * be attached to this window manager already.
     */
    public final void updateWindowLayout() {
        if (MyService.floatingView == null || this.statusBarLayout == null) {
            return;
        }
        // Width -1 is MATCH_PARENT, and the last argument -3 is PixelFormat.TRANSLUCENT, so
        // transparent parts of the bar stay see-through.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(-1, MyService.statusBarHeightPx, 0, 0, 2032, 16778520, -3);
        // 51 is Gravity.TOP | Gravity.LEFT (48 | 3), so the x and y offsets of 0 place the window
        // at the screen's top-left corner.
        params.gravity = 51;
        this.windowManager.updateViewLayout(MyService.floatingView, params);
    }

    /**
     * Builds a fresh StatusBarSettings from shared preferences on each call, so callers see
     * current values after a preference change. It first reads the platform status bar height,
     * which is used as a default. Visibility flags default to shown, dual SIM and 24-hour time
     * default to off, and the positions default to notifications 0, time 0 and system icons 2.
     */
    public final void loadSettings() {
        Context context = this.context;
        // getIdentifier returns 0 when the resource does not exist, so the > 0 check keeps the
        // previous height in that case.
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            this.statusBarHeight = context.getResources().getDimensionPixelSize(identifier);
        }
        this.settings = null;
        this.settings = new StatusBarSettings();
        this.settings.enabled = AppState.sharedPreferences.getBoolean("customStatusBarEnable", false);
        // Style, height and global colors are read here but not kept in the settings
        AppState.sharedPreferences.getInt("customStatusBarStyle", 0);
        this.settings.showAeroplane = AppState.sharedPreferences.getBoolean("customStatusBarIconAeroplane", true);
        this.settings.showAlarm = AppState.sharedPreferences.getBoolean("customStatusBarIconAlarm", true);
        this.settings.showBattery = AppState.sharedPreferences.getBoolean("customIconBattery", true);
        this.settings.showBatteryText = AppState.sharedPreferences.getBoolean("customIconBatteryText", true);
        this.settings.showBluetooth = AppState.sharedPreferences.getBoolean("customIconBluetooth", true);
        this.settings.showDnd = AppState.sharedPreferences.getBoolean("customIconDoNotDisturb", true);
        this.settings.showHeadset = AppState.sharedPreferences.getBoolean("customIconHeadset", true);
        this.settings.showHotspot = AppState.sharedPreferences.getBoolean("customIconHotspot", true);
        this.settings.showLocation = AppState.sharedPreferences.getBoolean("customIconLocation", true);
        this.settings.showNetwork = AppState.sharedPreferences.getBoolean("customIconNetwork", true);
        this.settings.showAutoRotate = AppState.sharedPreferences.getBoolean("customStatusBarIconAutoRotate", true);
        this.settings.showWifi = AppState.sharedPreferences.getBoolean("customIconWifi", true);
        this.settings.dualSim = AppState.sharedPreferences.getBoolean("customStatusBarDualSimSupport", false);
        this.settings.use24Hour = AppState.sharedPreferences.getBoolean("isUse24HourFormat", false);
        AppState.sharedPreferences.getInt("customStatusBarHeight", this.statusBarHeight);
        this.settings.notificationPos = AppState.sharedPreferences.getInt("customStatusBarNotificationPos", 0);
        this.settings.timePos = AppState.sharedPreferences.getInt("customStatusBarTimePos", 0);
        this.settings.sysIconPos = AppState.sharedPreferences.getInt("customStatusBarSysIconPos", 2);
        this.settings.showNonRemovable = AppState.sharedPreferences.getBoolean("isShowNonRemovableNotificationIcon", false);
        AppState.sharedPreferences.getInt("customStatusBarGlobalColorSetting", 0);
        AppState.sharedPreferences.getInt("customStatusBarGlobalAccentColor", Color.WHITE);
        AppState.sharedPreferences.getInt("customStatusBarGlobalBackgroundColor", Color.BLACK);
        // The parsed color entries are not kept either
        String details = AppState.sharedPreferences.getString("customStatusBarCustomColorDetails", "~");
        ArrayList colorEntries = new ArrayList();
        colorEntries.clear();
        for (String entry : details.split("~")) {
            ColorEntry colorEntry = new ColorEntry();
            String[] parts = entry.split("=");
            for (int partIndex = 0; partIndex < parts.length; partIndex++) {
                if (partIndex == 0) {
                    colorEntry.key = parts[0];
                } else if (partIndex == 1) {
                    if (parts[1].equals("0")) {
                        colorEntry.mode = 0;
                    } else {
                        colorEntry.mode = 1;
                    }
                } else if (partIndex == 2) {
                    // A non-numeric color field throws NumberFormatException, which is not caught
                    // here. It ends loadSettings after the settings object has already been
                    // filled.
                    colorEntry.accentColor = Integer.parseInt(parts[2]);
                } else if (partIndex == 3) {
                    colorEntry.backgroundColor = Integer.parseInt(parts[3]);
                }
            }
            colorEntries.add(colorEntry);
        }
    }

    /**
     * Reads the global airplane_mode_on setting. An absent value counts as off through the default
     * of 0, and any nonzero value counts as on.
     */
    public final boolean isAirplaneModeOn() {
        return Settings.Global.getInt(this.context.getContentResolver(), "airplane_mode_on", 0) != 0;
    }

    /**
     * Calls WifiManager's getWifiApState by reflection, since that method is hidden from the
     * public SDK, and treats state 13 (enabled) as on. Enabling, disabling and failed states all
     * report false. Only the three reflection exceptions are caught; they are printed and reported
     * as false.
     */
    public final boolean isWifiApEnabled() {
        Method method;
        boolean isWifiApEnabled = false;
        try {
            method = this.wifiManager.getClass().getMethod("getWifiApState");
            int intValue = (Integer) method.invoke(this.wifiManager);
            if (intValue == 13) {
                isWifiApEnabled = true;
            }
            return isWifiApEnabled;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return false;
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            return false;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Rebuilds the notification area from the notifications array, adding one 20dp centered icon
     * per shown notification. A notification that is not clearable is skipped unless
     * showNonRemovable is set. While settings is still null, every notification is shown. The
     * array must be non-null before this is called.
     */
    public final void refreshNotificationIcons() {
        Context context = this.context;
        if (this.notificationLayout == null) {
            this.notificationLayout = (LinearLayout) this.statusBarLayout.findViewById(R.id.ll_notificaitonarea);
        }
        // Clearing first keeps icons from piling up across repeated calls.
        this.notificationLayout.removeAllViews();
        int index = 0;
        while (true) {
            StatusBarNotification[] notifications = this.notifications;
            if (index >= notifications.length) {
                return;
            }
            Throwable e;
            try {
                StatusBarSettings statusBarSettings = this.settings;
                if (statusBarSettings == null || statusBarSettings.showNonRemovable || notifications[index].isClearable()) {
                    ImageView icon = new ImageView(context);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(MyService.dpToPx(context, 20), MyService.dpToPx(context, 20));
                    params.gravity = 17;
                    icon.setLayoutParams(params);
                    // The app icon is set first. On API 23 and later it is replaced by the
                    // notification's own small icon; below 23 the app icon stays. An unknown
                    // package throws before addView, so that notification gets no icon while the
                    // loop continues.
                    icon.setImageDrawable(this.packageManager.getApplicationIcon(this.notifications[index].getPackageName()));
                    if (Build.VERSION.SDK_INT >= 23) {
                        icon.setImageDrawable(this.notifications[index].getNotification().getSmallIcon().loadDrawable(context));
                    }
                    this.notificationLayout.addView(icon);
                }
            } catch (PackageManager.NameNotFoundException ex) {
                e = ex;
                e.printStackTrace();
            } catch (Exception ex) {
                e = ex;
                e.printStackTrace();
            }
            index++;
        }
    }

    /**
     * Re-adds the left, center and right sections to the bar in the order the three position
     * settings ask for, and hides sections with GONE or INVISIBLE. Settings must be loaded first.
     * Values 0 and 2 mean the start or end edge. Time uses 1 for the middle, and any other time
     * value hides the center.
     */
    public final void arrangeLayout() {
        LinearLayout parent = this.statusBarLayout;
        this.leftLayout = (LinearLayout) parent.findViewById(R.id.ll_left);
        this.centerLayout = (LinearLayout) parent.findViewById(R.id.ll_center);
        this.rightLayout = (LinearLayout) parent.findViewById(R.id.ll_right);
        LinearLayout notificationArea = this.notificationLayout;
        if (notificationArea == null) {
            notificationArea = (LinearLayout) parent.findViewById(R.id.ll_notificaitonarea);
        }
        this.notificationLayout = notificationArea;
        // Visibility is reset to VISIBLE (0) on every call, because an earlier call may have
        // hidden a section with GONE or INVISIBLE.
        this.leftLayout.setVisibility(0);
        this.centerLayout.setVisibility(0);
        this.rightLayout.setVisibility(0);
        // Width 0 with a weight lets LinearLayout divide the width purely by weight; height -1 is
        // MATCH_PARENT.
        this.leftWeightParams = new LinearLayout.LayoutParams(0, -1, 0.35f);
        this.centerWeightParams = new LinearLayout.LayoutParams(0, -1, 0.15f);
        this.halfWeightParams = new LinearLayout.LayoutParams(0, -1, 0.5f);
        // Removing the children first is required, because addView throws for a view that already
        // has a parent. Any combination not handled below returns after this step, which leaves
        // the bar with no sections at all.
        parent.removeAllViews();
        int sysIconGravityPos = this.settings.sysIconPos;
        // Gravity 3 is LEFT and 5 is RIGHT. Position 0 packs a section's icons against its left
        // edge and 2 against its right; other values keep the current gravity.
        if (sysIconGravityPos == 0) {
            this.rightLayout.setGravity(3);
        } else if (sysIconGravityPos == 2) {
            this.rightLayout.setGravity(5);
        }
        int notificationGravityPos = this.settings.notificationPos;
        if (notificationGravityPos == 0) {
            this.leftLayout.setGravity(3);
        } else if (notificationGravityPos == 2) {
            this.leftLayout.setGravity(5);
        }
        int timePaddingPos = this.settings.timePos;
        Context context = this.context;
        // The 7dp padding goes on the outer side that matches the position: the left side for 0
        // and the right side for 2. Other values keep the current padding.
        if (timePaddingPos == 0) {
            this.centerLayout.setPadding(MyService.dpToPx(context, 7), 0, 0, 0);
        } else if (timePaddingPos == 2) {
            this.centerLayout.setPadding(0, 0, MyService.dpToPx(context, 7), 0);
        }
        int sysIconPaddingPos = this.settings.sysIconPos;
        if (sysIconPaddingPos == 0) {
            this.rightLayout.setPadding(MyService.dpToPx(context, 7), 0, 0, 0);
        } else if (sysIconPaddingPos == 2) {
            this.rightLayout.setPadding(0, 0, MyService.dpToPx(context, 7), 0);
        }
        int notificationPaddingPos = this.settings.notificationPos;
        if (notificationPaddingPos == 0) {
            this.leftLayout.setPadding(MyService.dpToPx(context, 7), 0, 0, 0);
        } else if (notificationPaddingPos == 2) {
            this.leftLayout.setPadding(0, 0, MyService.dpToPx(context, 7), 0);
        }
        StatusBarSettings statusBarSettings = this.settings;
        int notificationPos = statusBarSettings.notificationPos;
        LinearLayout itemA;
        LinearLayout.LayoutParams paramsA;
        View viewA;
        LinearLayout itemB;
        LinearLayout.LayoutParams paramsB;
        View viewB;
        View viewC;
        LinearLayout itemC;
        LinearLayout.LayoutParams paramsC;
        LinearLayout itemD;
        LinearLayout.LayoutParams paramsD;
        LinearLayout itemE;
        LinearLayout.LayoutParams paramsE;
        // Notifications at the start: system icons must be at 2 or 5, otherwise the method returns
        // with the bar empty.
        if (notificationPos == 0) {
            int sysIconPos = statusBarSettings.sysIconPos;
            if (sysIconPos != 5) {
                if (sysIconPos != 2) {
                    return;
                }
                // timePos decides where the center goes: 0 first, 1 between the others, 2 last.
                // Example: timePos 1 adds left, center, right, with widths 35%, 15% and 50%.
                int timePos = statusBarSettings.timePos;
                LinearLayout itemF;
                LinearLayout.LayoutParams paramsF;
                if (timePos == 0) {
                    parent.addView(this.centerLayout, this.centerWeightParams);
                    itemF = this.leftLayout;
                    paramsF = this.leftWeightParams;
                    parent.addView(itemF, paramsF);
                    itemC = this.rightLayout;
                    paramsC = this.halfWeightParams;
                    parent.addView(itemC, paramsC);
                    return;
                } else if (timePos == 1) {
                    parent.addView(this.leftLayout, this.leftWeightParams);
                    itemF = this.centerLayout;
                    paramsF = this.centerWeightParams;
                    parent.addView(itemF, paramsF);
                    itemC = this.rightLayout;
                    paramsC = this.halfWeightParams;
                    parent.addView(itemC, paramsC);
                    return;
                } else if (timePos == 2) {
                    parent.addView(this.leftLayout, this.leftWeightParams);
                    itemD = this.rightLayout;
                    paramsD = this.halfWeightParams;
                    parent.addView(itemD, paramsD);
                    itemC = this.centerLayout;
                    paramsC = this.centerWeightParams;
                    parent.addView(itemC, paramsC);
                    return;
                } else {
                    // Any other timePos still adds the center last but marks it GONE (8).
                    // LinearLayout then skips it, so left and right share the width in proportion
                    // 0.35 to 0.5, about 41% and 59%.
                    parent.addView(this.leftLayout, this.leftWeightParams);
                    parent.addView(this.rightLayout, this.halfWeightParams);
                    itemE = this.centerLayout;
                    paramsE = this.centerWeightParams;
                    parent.addView(itemE, paramsE);
                    viewB = this.centerLayout;
                    viewB.setVisibility(8);
                    return;
                }
            } else {
                // System icons at 5 use the same orders as above. The right section is then made
                // INVISIBLE (4) by the shared step at the end, so its half of the width stays as
                // blank space.
                int timePos = statusBarSettings.timePos;
                LinearLayout itemF;
                LinearLayout.LayoutParams paramsF;
                if (timePos == 0) {
                    parent.addView(this.centerLayout, this.centerWeightParams);
                    itemF = this.leftLayout;
                    paramsF = this.leftWeightParams;
                    parent.addView(itemF, paramsF);
                    itemA = this.rightLayout;
                    paramsA = this.halfWeightParams;
                } else if (timePos != 1) {
                    if (timePos != 2) {
                        // With the time hidden as well, center and right are both GONE and the
                        // left section fills the whole bar.
                        parent.addView(this.leftLayout, this.leftWeightParams);
                        parent.addView(this.rightLayout, this.halfWeightParams);
                        parent.addView(this.centerLayout, this.centerWeightParams);
                        this.centerLayout.setVisibility(8);
                        viewB = this.rightLayout;
                        viewB.setVisibility(8);
                        return;
                    } else {
                        parent.addView(this.leftLayout, this.leftWeightParams);
                        itemB = this.rightLayout;
                        paramsB = this.halfWeightParams;
                        parent.addView(itemB, paramsB);
                        itemA = this.centerLayout;
                        paramsA = this.centerWeightParams;
                    }
                } else {
                    parent.addView(this.leftLayout, this.leftWeightParams);
                    itemF = this.centerLayout;
                    paramsF = this.centerWeightParams;
                    parent.addView(itemF, paramsF);
                    itemA = this.rightLayout;
                    paramsA = this.halfWeightParams;
                }
                parent.addView(itemA, paramsA);
                // Both orders fall through to the final setVisibility(4) at the end of the method,
                // which hides the right section.
                viewA = this.rightLayout;
            }
        } else if (notificationPos == 2) {
            int sysIconPos = statusBarSettings.sysIconPos;
            if (sysIconPos != 5) {
                if (sysIconPos != 0) {
                    return;
                }
                int timePos = statusBarSettings.timePos;
                LinearLayout itemF;
                LinearLayout.LayoutParams paramsF;
                if (timePos == 0) {
                    parent.addView(this.centerLayout, this.centerWeightParams);
                    itemF = this.rightLayout;
                    paramsF = this.halfWeightParams;
                    parent.addView(itemF, paramsF);
                    itemC = this.leftLayout;
                    paramsC = this.leftWeightParams;
                    parent.addView(itemC, paramsC);
                    return;
                } else if (timePos == 1) {
                    parent.addView(this.rightLayout, this.halfWeightParams);
                    itemF = this.centerLayout;
                    paramsF = this.centerWeightParams;
                    parent.addView(itemF, paramsF);
                    itemC = this.leftLayout;
                    paramsC = this.leftWeightParams;
                    parent.addView(itemC, paramsC);
                    return;
                } else if (timePos == 2) {
                    parent.addView(this.rightLayout, this.halfWeightParams);
                    itemD = this.leftLayout;
                    paramsD = this.leftWeightParams;
                    parent.addView(itemD, paramsD);
                    itemC = this.centerLayout;
                    paramsC = this.centerWeightParams;
                    parent.addView(itemC, paramsC);
                    return;
                } else {
                    // Any other timePos adds the center first but marks it GONE, so right and left
                    // split the width about 59% to 41%.
                    parent.addView(this.centerLayout, this.centerWeightParams);
                    parent.addView(this.rightLayout, this.halfWeightParams);
                    itemE = this.leftLayout;
                    paramsE = this.leftWeightParams;
                    parent.addView(itemE, paramsE);
                    viewB = this.centerLayout;
                    viewB.setVisibility(8);
                    return;
                }
            } else {
                int timePos = statusBarSettings.timePos;
                LinearLayout itemF;
                LinearLayout.LayoutParams paramsF;
                if (timePos == 0) {
                    parent.addView(this.centerLayout, this.centerWeightParams);
                    itemF = this.rightLayout;
                    paramsF = this.halfWeightParams;
                    parent.addView(itemF, paramsF);
                    itemA = this.leftLayout;
                    paramsA = this.leftWeightParams;
                } else if (timePos != 1) {
                    if (timePos != 2) {
                        // Time and system icons both hidden: right and center are GONE, so the
                        // left section fills the bar.
                        parent.addView(this.centerLayout, this.centerWeightParams);
                        parent.addView(this.rightLayout, this.halfWeightParams);
                        parent.addView(this.leftLayout, this.leftWeightParams);
                        this.rightLayout.setVisibility(8);
                        viewB = this.centerLayout;
                        viewB.setVisibility(8);
                        return;
                    } else {
                        parent.addView(this.rightLayout, this.halfWeightParams);
                        itemB = this.leftLayout;
                        paramsB = this.leftWeightParams;
                        parent.addView(itemB, paramsB);
                        itemA = this.centerLayout;
                        paramsA = this.centerWeightParams;
                    }
                } else {
                    parent.addView(this.rightLayout, this.halfWeightParams);
                    itemF = this.centerLayout;
                    paramsF = this.centerWeightParams;
                    parent.addView(itemF, paramsF);
                    itemA = this.leftLayout;
                    paramsA = this.leftWeightParams;
                }
                parent.addView(itemA, paramsA);
                viewA = this.rightLayout;
            }
        } else if (notificationPos == 5) {
            int sysIconPos = statusBarSettings.sysIconPos;
            if (sysIconPos != 5) {
                LinearLayout itemF;
                LinearLayout.LayoutParams paramsF;
                LinearLayout itemG;
                LinearLayout.LayoutParams paramsG;
                if (sysIconPos == 0) {
                    int timePos = statusBarSettings.timePos;
                    LinearLayout itemH;
                    LinearLayout.LayoutParams paramsH;
                    if (timePos == 0) {
                        parent.addView(this.centerLayout, this.centerWeightParams);
                        itemH = this.rightLayout;
                        paramsH = this.halfWeightParams;
                        parent.addView(itemH, paramsH);
                        itemF = this.leftLayout;
                        paramsF = this.leftWeightParams;
                        parent.addView(itemF, paramsF);
                        viewA = this.leftLayout;
                    } else if (timePos != 1) {
                        if (timePos == 2) {
                            parent.addView(this.rightLayout, this.halfWeightParams);
                            itemG = this.leftLayout;
                            paramsG = this.leftWeightParams;
                            parent.addView(itemG, paramsG);
                            itemF = this.centerLayout;
                            paramsF = this.centerWeightParams;
                            parent.addView(itemF, paramsF);
                            viewA = this.leftLayout;
                            viewA.setVisibility(4);
                            return;
                        }
                        // For a timePos outside 0 to 2, the center is INVISIBLE too, so only the
                        // right section shows, within its 0.5 share.
                        parent.addView(this.rightLayout, this.halfWeightParams);
                        parent.addView(this.centerLayout, this.centerWeightParams);
                        parent.addView(this.leftLayout, this.leftWeightParams);
                        viewC = this.centerLayout;
                        viewC.setVisibility(4);
                        viewA = this.leftLayout;
                        viewA.setVisibility(4);
                        return;
                    } else {
                        parent.addView(this.rightLayout, this.halfWeightParams);
                        itemH = this.centerLayout;
                        paramsH = this.centerWeightParams;
                        parent.addView(itemH, paramsH);
                        itemF = this.leftLayout;
                        paramsF = this.leftWeightParams;
                        parent.addView(itemF, paramsF);
                        viewA = this.leftLayout;
                        viewA.setVisibility(4);
                        return;
                    }
                } else if (sysIconPos == 2) {
                    int timePos = statusBarSettings.timePos;
                    LinearLayout itemH;
                    LinearLayout.LayoutParams paramsH;
                    if (timePos == 0) {
                        parent.addView(this.centerLayout, this.centerWeightParams);
                        itemH = this.leftLayout;
                        paramsH = this.leftWeightParams;
                        parent.addView(itemH, paramsH);
                        itemF = this.rightLayout;
                        paramsF = this.halfWeightParams;
                        parent.addView(itemF, paramsF);
                        viewA = this.leftLayout;
                        viewA.setVisibility(4);
                        return;
                    } else if (timePos != 1) {
                        if (timePos != 2) {
                            // Same result with the right section last: the left and center keep
                            // their space but show nothing.
                            parent.addView(this.leftLayout, this.leftWeightParams);
                            parent.addView(this.centerLayout, this.centerWeightParams);
                            parent.addView(this.rightLayout, this.halfWeightParams);
                            this.leftLayout.setVisibility(4);
                            viewA = this.centerLayout;
                            viewA.setVisibility(4);
                            return;
                        }
                        parent.addView(this.leftLayout, this.leftWeightParams);
                        itemG = this.rightLayout;
                        paramsG = this.halfWeightParams;
                        parent.addView(itemG, paramsG);
                        itemF = this.centerLayout;
                        paramsF = this.centerWeightParams;
                        parent.addView(itemF, paramsF);
                        viewA = this.leftLayout;
                        viewA.setVisibility(4);
                        return;
                    } else {
                        parent.addView(this.leftLayout, this.leftWeightParams);
                        itemH = this.centerLayout;
                        paramsH = this.centerWeightParams;
                        parent.addView(itemH, paramsH);
                        itemF = this.rightLayout;
                        paramsF = this.halfWeightParams;
                        parent.addView(itemF, paramsF);
                        viewA = this.leftLayout;
                        viewA.setVisibility(4);
                        return;
                    }
                } else {
                    return;
                }
            } else {
                // Notifications and system icons both hidden. For timePos 0, right and left are
                // GONE, so the time alone fills the bar.
                int timePos = statusBarSettings.timePos;
                if (timePos == 0) {
                    parent.addView(this.centerLayout, this.centerWeightParams);
                    parent.addView(this.rightLayout, this.halfWeightParams);
                    parent.addView(this.leftLayout, this.leftWeightParams);
                    this.rightLayout.setVisibility(8);
                    viewB = this.leftLayout;
                    viewB.setVisibility(8);
                    return;
                } else {
                    LinearLayout itemF;
                    LinearLayout.LayoutParams paramsF;
                    if (timePos == 1) {
                        parent.addView(this.rightLayout, this.halfWeightParams);
                        parent.addView(this.centerLayout, this.centerWeightParams);
                        itemF = this.leftLayout;
                        paramsF = this.leftWeightParams;
                    } else if (timePos == 2) {
                        parent.addView(this.rightLayout, this.halfWeightParams);
                        parent.addView(this.leftLayout, this.leftWeightParams);
                        itemF = this.centerLayout;
                        paramsF = this.centerWeightParams;
                    } else {
                        // For a timePos outside 0 to 2, all three sections are INVISIBLE and the
                        // bar shows only its background.
                        parent.addView(this.rightLayout, this.halfWeightParams);
                        parent.addView(this.centerLayout, this.centerWeightParams);
                        parent.addView(this.leftLayout, this.leftWeightParams);
                        this.rightLayout.setVisibility(4);
                        this.leftLayout.setVisibility(4);
                        viewA = this.centerLayout;
                        viewA.setVisibility(4);
                        return;
                    }
                    parent.addView(itemF, paramsF);
                    // For timePos 1 or 2, right and left become INVISIBLE and keep their space.
                    // This differs from the GONE used for timePos 0 above.
                    viewC = this.rightLayout;
                    viewC.setVisibility(4);
                    viewA = this.leftLayout;
                }
            }
        } else {
            // Any other notificationPos returns after removeAllViews, which leaves the bar empty.
            return;
        }
        // Shared tail for the branches that set viewA without returning: that section becomes
        // INVISIBLE.
        viewA.setVisibility(4);
    }

    /**
     * Runs only once per controller. The flag is set before any other work, so even a failure
     * partway through leaves later calls as no-ops. It records isChangeStatusBarColor and reloads
     * settings, then either builds the bar or hides it.
     */
    public final void initStatusBar() {
        if (this.initialized) {
            return;
        }
        Log.e("set statusBar method", "called");
        this.initialized = true;
        AppState.sharedPreferences.edit().putBoolean("isChangeStatusBarColor", true).commit();
        loadSettings();
        boolean enabled = this.settings.enabled;
        LinearLayout view = this.statusBarLayout;
        if (enabled) {
            view.setVisibility(0);
            // updateAllIcons runs before arrangeLayout: it applies settings-driven visibility and
            // images. Notification icons are drawn only when at least one notification is already
            // known.
            updateAllIcons();
            arrangeLayout();
            StatusBarNotification[] notifications = this.notifications;
            if (notifications != null && notifications.length > 0) {
                refreshNotificationIcons();
            }
            // A second receiver, with mode 1, is registered for power, battery, DND, airplane,
            // location, headset, Wi-Fi, alarm, SIM, hotspot, Bluetooth and connectivity actions.
            // Because of the initialized flag, this registration happens at most once per
            // controller.
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.CONFIGURATION_CHANGED");
            filter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
            filter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
            filter.addAction("android.intent.action.BATTERY_CHANGED");
            filter.addAction("android.app.action.INTERRUPTION_FILTER_CHANGED");
            filter.addAction("android.intent.action.AIRPLANE_MODE");
            filter.addAction("android.location.MODE_CHANGED");
            filter.addAction("android.intent.action.HEADSET_PLUG");
            filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
            filter.addAction("android.app.action.NEXT_ALARM_CLOCK_CHANGED");
            filter.addAction("android.intent.action.SIM_STATE_CHANGED");
            filter.addAction("android.net.wifi.RSSI_CHANGED");
            filter.addAction("android.net.wifi.WIFI_AP_STATE_CHANGED");
            filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
            filter.addAction("android.bluetooth.device.action.ACL_CONNECTED");
            filter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
            filter.addAction("android.bluetooth.adapter.action.DISCOVERY_STARTED");
            filter.addAction("android.bluetooth.adapter.action.DISCOVERY_FINISHED");
            filter.addAction("android.intent.action.BATTERY_LOW");
            filter.addAction("android.intent.action.BATTERY_OKAY");
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            StatusBroadcastReceiver receiver = new StatusBroadcastReceiver(this, 1);
            this.context.registerReceiver(receiver, filter);
            return;
        }
        // When the feature is disabled, the bar is made INVISIBLE and a zero-duration translation
        // down by its own height is started. The overlay window is then resized whether or not the
        // bar layout exists.
        if (view != null) {
            view.setVisibility(4);
            Animation animation = new TranslateAnimation(0.0f, 0.0f, 0.0f, (float) view.getHeight());
            animation.setDuration(0);
            view.startAnimation(animation);
        }
        updateWindowLayout();
    }

    /**
     * Chooses the bar's background and icon colors. With isUseCustomStatusBarColor set, it uses
     * the saved pair, defaulting to a black background with white icons. Otherwise it uses
     * MyService.currentAppColor and picks black or white icons by that color's brightness.
     */
    public final void applyBackgroundColor() {
        boolean useCustom = AppState.sharedPreferences.getBoolean("isUseCustomStatusBarColor", false);
        int accentColor = Color.BLACK;
        int backgroundColor;
        if (useCustom) {
            backgroundColor = AppState.sharedPreferences.getInt("customStatusBarGlobalBackgroundColor", Color.BLACK);
            accentColor = AppState.sharedPreferences.getInt("customStatusBarGlobalAccentColor", Color.WHITE);
        } else {
            backgroundColor = MyService.currentAppColor;
            // Darkness is 1 minus the brightness, weighted with 0.299, 0.587 and 0.114 and scaled
            // to 0 to 1. Example: gray 128,128,128 weighs to 128, and 128/255 ≈ 0.502 gives
            // darkness ≈ 0.498, so the icons stay black. Pure black has darkness 1 and gets white
            // icons.
            double redLuma = Color.red(backgroundColor) * 0.299;
            double greenLuma = redLuma + (Color.green(backgroundColor) * 0.587);
            double luma = 1.0 - (greenLuma + (Color.blue(backgroundColor) * 0.114)) / 255.0;
            // Darkness of 0.5 or more gives white icons; lighter backgrounds keep black. Pure
            // white has darkness 0, so it gets black icons.
            if (!(luma < 0.5)) {
                accentColor = Color.WHITE;
            }
        }
        setBarColors(backgroundColor, accentColor);
    }

    /**
     * Does nothing when the bar layout is missing. Otherwise it remembers the accent in iconTint,
     * paints the background, and resizes, redraws and tints every indicator through setupIcons.
     */
    public final void setBarColors(int backgroundColor, int accentColor) {
        if (this.statusBarLayout != null) {
            this.iconTint = accentColor;
            this.statusBarLayout.setBackground(new ColorDrawable(backgroundColor));
            setupIcons(accentColor);
        }
    }

    /**
     * Sizes, pads, assigns style drawables to and tints the indicator views. Views are looked up
     * only while batteryIconLayout is still null; after updateAllIcons has run, its references are
     * reused. The tint value 7 skips all color filtering, and updateAllIcons passes exactly that
     * value.
     */
    public final void setupIcons(int tint) {
        LinearLayout view = this.statusBarLayout;
        if (this.batteryIconLayout == null) {
            this.aeroplaneLayout = (LinearLayout) view.findViewById(R.id.ll_aeroplane);
            this.alarmLayout = (LinearLayout) view.findViewById(R.id.ll_alarm);
            this.batteryIconLayout = (LinearLayout) view.findViewById(R.id.ll_batteryindicatoricon);
            this.batteryPercentLayout = (LinearLayout) view.findViewById(R.id.ll_batterypercentage);
            this.bluetoothLayout = (LinearLayout) view.findViewById(R.id.ll_bluetooth);
            this.dndLayout = (LinearLayout) view.findViewById(R.id.ll_donotdisturb);
            this.headsetLayout = (LinearLayout) view.findViewById(R.id.ll_headset);
            this.hotspotLayout = (LinearLayout) view.findViewById(R.id.ll_hotspot);
            this.gpsLayout = (LinearLayout) view.findViewById(R.id.ll_gps);
            this.sim1Layout = (LinearLayout) view.findViewById(R.id.ll_simstrength1);
            this.sim2Layout = (LinearLayout) view.findViewById(R.id.ll_simstrength2);
            this.rotateLayout = (LinearLayout) view.findViewById(R.id.ll_rotate);
            this.wifiLayout = (LinearLayout) view.findViewById(R.id.ll_wifi);
            LinearLayout center = (LinearLayout) view.findViewById(R.id.ll_center);
            this.timeText = (TextView) view.findViewById(R.id.tv_timecenter);
            // Text starts white (-1) and is recolored further down whenever a tint other than 7 is
            // given.
            this.timeText.setTextColor(-1);
            this.batteryPercentText = (TextView) view.findViewById(R.id.tv_batteryprecentage);
            this.batteryPercentText.setTextColor(-1);
            this.chargingIcon = (ImageView) view.findViewById(R.id.iv_charging);
            this.batteryIcon = (ImageView) view.findViewById(R.id.iv_batteryicon);
            this.airplaneIcon = (ImageView) view.findViewById(R.id.iv_airplanemode);
            this.sim1Icon = (ImageView) view.findViewById(R.id.iv_simstrength1);
            this.sim2Icon = (ImageView) view.findViewById(R.id.iv_simstrength2);
            this.wifiIcon = (ImageView) view.findViewById(R.id.iv_wifi);
            this.hotspotIcon = (ImageView) view.findViewById(R.id.iv_hotspot);
            this.headsetIcon = (ImageView) view.findViewById(R.id.iv_headset);
            this.bluetoothIcon = (ImageView) view.findViewById(R.id.iv_bluetooth);
            this.alarmIcon = (ImageView) view.findViewById(R.id.iv_alarm);
            this.rotateIcon = (ImageView) view.findViewById(R.id.iv_rotate);
            this.gpsIcon = (ImageView) view.findViewById(R.id.iv_gps);
            this.dndIcon = (ImageView) view.findViewById(R.id.iv_dnd);
        }
        Context context = this.context;
        // One 15dp square LayoutParams object, centered with a 3dp left margin, is set on all
        // twelve indicator wrappers, so they all hold the same instance. The battery percentage
        // layout is not among them.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(MyService.dpToPx(context, 15), MyService.dpToPx(context, 15));
        params.gravity = 17;
        params.leftMargin = MyService.dpToPx(context, 3);
        this.batteryIconLayout.setLayoutParams(params);
        this.aeroplaneLayout.setLayoutParams(params);
        this.hotspotLayout.setLayoutParams(params);
        this.headsetLayout.setLayoutParams(params);
        this.bluetoothLayout.setLayoutParams(params);
        this.alarmLayout.setLayoutParams(params);
        this.rotateLayout.setLayoutParams(params);
        this.gpsLayout.setLayoutParams(params);
        this.dndLayout.setLayoutParams(params);
        this.sim1Layout.setLayoutParams(params);
        this.sim2Layout.setLayoutParams(params);
        this.wifiLayout.setLayoutParams(params);
        // A 1dp padding is applied on all sides of each of the twelve icons. batteryIcon is the
        // only indicator image left without it.
        int padding = MyService.dpToPx(context, 1);
        this.chargingIcon.setPadding(padding, padding, padding, padding);
        this.airplaneIcon.setPadding(padding, padding, padding, padding);
        this.hotspotIcon.setPadding(padding, padding, padding, padding);
        this.headsetIcon.setPadding(padding, padding, padding, padding);
        this.bluetoothIcon.setPadding(padding, padding, padding, padding);
        this.alarmIcon.setPadding(padding, padding, padding, padding);
        this.rotateIcon.setPadding(padding, padding, padding, padding);
        this.gpsIcon.setPadding(padding, padding, padding, padding);
        this.dndIcon.setPadding(padding, padding, padding, padding);
        this.sim1Icon.setPadding(padding, padding, padding, padding);
        this.sim2Icon.setPadding(padding, padding, padding, padding);
        this.wifiIcon.setPadding(padding, padding, padding, padding);
        ImageView charging = this.chargingIcon;
        this.batteryManager.getIntProperty(4);
        // Drawables come from the current style, and the hotspot shares Wi-Fi's index 7. The SIM,
        // Wi-Fi and battery images are not set here; updateSimIcons, updateWifiVisibility and
        // updateAllIcons set them.
        charging.setImageResource(getIconResId(10));
        this.airplaneIcon.setImageResource(getIconResId(8));
        this.hotspotIcon.setImageResource(getIconResId(7));
        this.headsetIcon.setImageResource(getIconResId(6));
        this.bluetoothIcon.setImageResource(getIconResId(1));
        this.alarmIcon.setImageResource(getIconResId(5));
        this.rotateIcon.setImageResource(getIconResId(4));
        this.gpsIcon.setImageResource(getIconResId(3));
        this.dndIcon.setImageResource(getIconResId(11));
        // setColorFilter(int) tints with SRC_ATOP, recoloring each icon's opaque pixels to the
        // tint while keeping its shape. The two text views get the same color as plain text color.
        if (tint != 7) {
            this.chargingIcon.setColorFilter(tint);
            this.batteryIcon.setColorFilter(tint);
            this.airplaneIcon.setColorFilter(tint);
            this.sim1Icon.setColorFilter(tint);
            this.sim2Icon.setColorFilter(tint);
            this.wifiIcon.setColorFilter(tint);
            this.hotspotIcon.setColorFilter(tint);
            this.headsetIcon.setColorFilter(tint);
            this.bluetoothIcon.setColorFilter(tint);
            this.alarmIcon.setColorFilter(tint);
            this.rotateIcon.setColorFilter(tint);
            this.gpsIcon.setColorFilter(tint);
            this.dndIcon.setColorFilter(tint);
            this.batteryPercentText.setTextColor(tint);
            this.timeText.setTextColor(tint);
            // Extra icons are tinted along with the built-in ones; this class only reads the list
            // and never adds to it.
            ArrayList arrayList = this.extraIcons;
            if (arrayList != null) {
                for (int idx = 0; idx < arrayList.size(); idx++) {
                    ((ImageView) arrayList.get(idx)).setColorFilter(tint);
                }
            }
        }
    }

    /**
     * Full refresh of every indicator from current system state and settings, which must already
     * be loaded. Unlike setupIcons, it looks every view up again on each call. It ends by
     * registering the time-tick receiver and the rotation observer, laying out the icons without
     * tinting, and asking the running service to resize the overlay.
     */
    public final void updateAllIcons() {
        LinearLayout view = this.statusBarLayout;
        this.aeroplaneLayout = (LinearLayout) view.findViewById(R.id.ll_aeroplane);
        this.alarmLayout = (LinearLayout) view.findViewById(R.id.ll_alarm);
        this.batteryIconLayout = (LinearLayout) view.findViewById(R.id.ll_batteryindicatoricon);
        this.batteryPercentLayout = (LinearLayout) view.findViewById(R.id.ll_batterypercentage);
        this.bluetoothLayout = (LinearLayout) view.findViewById(R.id.ll_bluetooth);
        this.dndLayout = (LinearLayout) view.findViewById(R.id.ll_donotdisturb);
        this.headsetLayout = (LinearLayout) view.findViewById(R.id.ll_headset);
        this.hotspotLayout = (LinearLayout) view.findViewById(R.id.ll_hotspot);
        this.gpsLayout = (LinearLayout) view.findViewById(R.id.ll_gps);
        this.sim1Layout = (LinearLayout) view.findViewById(R.id.ll_simstrength1);
        this.sim2Layout = (LinearLayout) view.findViewById(R.id.ll_simstrength2);
        this.rotateLayout = (LinearLayout) view.findViewById(R.id.ll_rotate);
        this.wifiLayout = (LinearLayout) view.findViewById(R.id.ll_wifi);
        LinearLayout center = (LinearLayout) view.findViewById(R.id.ll_center);
        this.timeText = (TextView) view.findViewById(R.id.tv_timecenter);
        this.timeText.setTextColor(-1);
        this.batteryPercentText = (TextView) view.findViewById(R.id.tv_batteryprecentage);
        this.batteryPercentText.setTextColor(-1);
        this.chargingIcon = (ImageView) view.findViewById(R.id.iv_charging);
        ImageView thunderIcon = (ImageView) view.findViewById(R.id.thunder);
        this.batteryIcon = (ImageView) view.findViewById(R.id.iv_batteryicon);
        this.airplaneIcon = (ImageView) view.findViewById(R.id.iv_airplanemode);
        this.sim1Icon = (ImageView) view.findViewById(R.id.iv_simstrength1);
        this.sim2Icon = (ImageView) view.findViewById(R.id.iv_simstrength2);
        this.wifiIcon = (ImageView) view.findViewById(R.id.iv_wifi);
        this.hotspotIcon = (ImageView) view.findViewById(R.id.iv_hotspot);
        this.headsetIcon = (ImageView) view.findViewById(R.id.iv_headset);
        this.bluetoothIcon = (ImageView) view.findViewById(R.id.iv_bluetooth);
        this.alarmIcon = (ImageView) view.findViewById(R.id.iv_alarm);
        this.rotateIcon = (ImageView) view.findViewById(R.id.iv_rotate);
        this.gpsIcon = (ImageView) view.findViewById(R.id.iv_gps);
        this.dndIcon = (ImageView) view.findViewById(R.id.iv_dnd);
        // Airplane mode replaces the SIM slots. Either the airplane icon follows its setting and
        // both SIM slots hide, or the SIM slots are updated and the airplane icon hides.
        if (isAirplaneModeOn()) {
            updateAirplaneState();
        } else {
            updateSimIcons();
        }
        boolean showBatteryText = this.settings.showBatteryText;
        BatteryManager batteryManager = this.batteryManager;
        if (showBatteryText) {
            this.batteryPercentLayout.setVisibility(0);
            // Property 4 is BATTERY_PROPERTY_CAPACITY, the charge percent. A level of 57 shows as
            // 57%.
            this.batteryPercentText.setText(batteryManager.getIntProperty(4) + "%");
        } else {
            this.batteryPercentLayout.setVisibility(8);
        }
        boolean showBattery = this.settings.showBattery;
        int autoRotate = 1;
        BluetoothAdapter adapter = null;
        Context context = this.context;
        if (showBattery) {
            this.batteryIconLayout.setVisibility(0);
            // registerReceiver with a null receiver only returns the sticky BATTERY_CHANGED
            // intent. plugged values 1, 2 and 4 mean AC, USB and wireless, and -1 means the extra
            // is absent. Both branches then set the style's battery drawable.
            int plugged = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED")).getIntExtra("plugged", -1);
            ImageView target;
            if ((plugged == 1 || plugged == 2 || plugged == 4) ? true : false) {
                target = this.batteryIcon;
            } else {
                target = this.batteryIcon;
                batteryManager.getIntProperty(4);
            }
            target.setImageResource(getIconResId(10));
        } else {
            this.batteryIconLayout.setVisibility(8);
        }
        View bluetoothView;
        int bluetoothVisibility;
        if (this.settings.showBluetooth) {
            // A RuntimeException from getDefaultAdapter is printed and leaves the adapter null.
            // That hides the icon, just as a device with no Bluetooth adapter does.
            try {
                adapter = BluetoothAdapter.getDefaultAdapter();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            if (adapter != null ? adapter.isEnabled() : false) {
                bluetoothView = this.bluetoothLayout;
                bluetoothVisibility = 0;
            } else {
                bluetoothView = this.bluetoothLayout;
                bluetoothVisibility = 8;
            }
        } else {
            bluetoothView = this.bluetoothLayout;
            bluetoothVisibility = 8;
        }
        bluetoothView.setVisibility(bluetoothVisibility);
        View headsetView;
        int headsetVisibility;
        // The headset icon shows only for a wired headset, and only while its setting is on.
        if (this.settings.showHeadset && this.audioManager.isWiredHeadsetOn()) {
            headsetView = this.headsetLayout;
            headsetVisibility = 0;
        } else {
            headsetView = this.headsetLayout;
            headsetVisibility = 8;
        }
        headsetView.setVisibility(headsetVisibility);
        updateGpsVisibility();
        // An enabled hotspot takes priority over Wi-Fi: the hotspot icon follows its setting and
        // Wi-Fi is hidden. Otherwise, a connected network of type 1 (TYPE_WIFI) goes through
        // updateWifiVisibility. With neither, both icons are hidden.
        if (isWifiApEnabled()) {
            if (this.settings.showHotspot) {
                this.hotspotLayout.setVisibility(0);
            } else {
                this.hotspotLayout.setVisibility(8);
            }
            this.wifiLayout.setVisibility(8);
        } else if (this.connectivityManager.getNetworkInfo(1).isConnected()) {
            updateWifiVisibility();
        } else {
            this.wifiLayout.setVisibility(8);
            this.hotspotLayout.setVisibility(8);
        }
        View alarmView;
        int alarmVisibility;
        // The alarm icon shows only while its setting is on and a next alarm clock is scheduled.
        if (this.settings.showAlarm && (this.alarmManager.getNextAlarmClock() != null ? true : false)) {
            alarmView = this.alarmLayout;
            alarmVisibility = 0;
        } else {
            alarmView = this.alarmLayout;
            alarmVisibility = 8;
        }
        alarmView.setVisibility(alarmVisibility);
        if (this.settings.showAutoRotate) {
            try {
                // The observer is registered on every call, with notifyForDescendants set to true.
                // A setting value of 1 means auto-rotate is on; any other value, or a missing
                // setting, counts as off.
                context.getContentResolver().registerContentObserver(Settings.System.getUriFor("accelerometer_rotation"), true, this.rotationObserver);
                if (Settings.System.getInt(context.getContentResolver(), "accelerometer_rotation") != 1) {
                    autoRotate = 0;
                }
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                autoRotate = 0;
            }
            if (autoRotate != 0) {
                this.rotateLayout.setVisibility(0);
            } else {
                this.rotateLayout.setVisibility(8);
            }
        } else {
            this.rotateLayout.setVisibility(8);
        }
        updateDndVisibility();
        boolean use24Hour = this.settings.use24Hour;
        try {
            TextView timeView;
            DateFormat format;
            Date date;
            // HH:mm gives output like 14:05, and hh:mm a gives 02:05 PM, with the AM/PM text taken
            // from the default locale. A failure is printed and leaves the old text in place.
            if (use24Hour) {
                timeView = this.timeText;
                format = new SimpleDateFormat("HH:mm");
                date = new Date();
            } else {
                timeView = this.timeText;
                format = new SimpleDateFormat("hh:mm a");
                date = new Date();
            }
            timeView.setText(format.format(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // TIME_TICK arrives once a minute and is delivered only to receivers registered in code,
        // so this registration is what keeps the clock moving.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.TIME_TICK");
        context.registerReceiver(this.timeTickReceiver, filter);
        // Passing 7 makes setupIcons skip tinting, so colors are left to a later setBarColors
        // call.
        setupIcons(7);
        // The overlay is resized only while a service instance exists. The saved height defaults
        // to the system status bar height read in loadSettings.
        if (MyService.instance != null) {
            Log.e("Statusbar height===", String.valueOf(AppState.sharedPreferences.getInt("customStatusBarHeight", this.statusBarHeight)));
            MyService.instance.updateOverlayHeight(AppState.sharedPreferences.getInt("customStatusBarHeight", this.statusBarHeight));
        }
    }

    /**
     * Shows the airplane icon if its setting is on and always hides both SIM slots, whatever the
     * settings say.
     */
    public final void updateAirplaneState() {
        if (this.settings.showAeroplane) {
            this.aeroplaneLayout.setVisibility(0);
        } else {
            this.aeroplaneLayout.setVisibility(8);
        }
        this.sim1Layout.setVisibility(8);
        this.sim2Layout.setVisibility(8);
    }

    /**
     * DND counts as on only on API 23 and later with interruption filter 2
     * (INTERRUPTION_FILTER_PRIORITY). Other filters, older versions, or the setting turned off all
     * hide the icon.
     */
    public final void updateDndVisibility() {
        boolean isOn = false;
        if (this.settings.showDnd) {
            if (Build.VERSION.SDK_INT >= 23 && this.notificationManager.getCurrentInterruptionFilter() == 2) {
                isOn = true;
            }
        }
        if (isOn) {
            this.dndLayout.setVisibility(0);
        } else {
            this.dndLayout.setVisibility(8);
        }
    }

    /**
     * The GPS icon shows only when its setting is on and the gps provider is enabled.
     */
    public final void updateGpsVisibility() {
        View view;
        int visibility;
        if (this.settings.showLocation && this.locationManager.isProviderEnabled("gps")) {
            view = this.gpsLayout;
            visibility = 0;
        } else {
            view = this.gpsLayout;
            visibility = 8;
        }
        view.setVisibility(visibility);
    }

    /**
     * With airplane mode on, returns at once and changes nothing. Otherwise it hides the airplane
     * icon and updates the SIM slots. Below API 22 it just shows slot 1. On newer versions it acts
     * only if READ_PHONE_STATE is granted (0 is PERMISSION_GRANTED); without it nothing more
     * changes. Exceptions are logged with their message, not thrown.
     */
    public final void updateSimIcons() {
        SubscriptionManager manager;
        Throwable e;
        try {
            if (isAirplaneModeOn()) {
                return;
            }
            View aeroplane = this.aeroplaneLayout;
            if (aeroplane != null) {
                aeroplane.setVisibility(8);
            }
            if (Build.VERSION.SDK_INT < 22) {
                this.sim1Layout.setVisibility(0);
                return;
            }
            manager = this.subscriptionManager;
        } catch (Exception ex) {
            e = ex;
            Log.e("Something went wrong", e.getMessage());
            return;
        }
        Context context = this.context;
        try {
            if (manager == null) {
                this.subscriptionManager = SubscriptionManager.from(context);
            }
            if (PermissionCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == 0) {
                List<SubscriptionInfo> activeSubscriptionInfoList = this.subscriptionManager.getActiveSubscriptionInfoList();
                // No active subscription, whether the list is null or empty, hides both slots
                // regardless of showNetwork.
                if (activeSubscriptionInfoList != null && !activeSubscriptionInfoList.isEmpty()) {
                    if (!this.settings.showNetwork) {
                        this.sim1Layout.setVisibility(8);
                        this.sim2Layout.setVisibility(8);
                        return;
                    }
                    ImageView simIcon;
                    // Both slots show only when dual SIM is enabled and exactly two subscriptions
                    // are active. One subscription, or three, shows slot 1 alone. Every shown slot
                    // gets the style's SIM network drawable.
                    if (this.settings.dualSim && activeSubscriptionInfoList.size() == 2) {
                        this.sim1Layout.setVisibility(0);
                        this.sim2Layout.setVisibility(0);
                        this.sim1Icon.setImageResource(getIconResId(9));
                        simIcon = this.sim2Icon;
                    } else {
                        this.sim1Layout.setVisibility(0);
                        this.sim2Layout.setVisibility(8);
                        simIcon = this.sim1Icon;
                    }
                    simIcon.setImageResource(getIconResId(9));
                    return;
                }
                this.sim1Layout.setVisibility(8);
                this.sim2Layout.setVisibility(8);
                return;
            }
            return;
        } catch (Exception ex) {
            e = ex;
        }
        Log.e("Something went wrong", e.getMessage());
    }

    /**
     * Shows or hides the Wi-Fi slot according to its setting and always hides the hotspot slot;
     * updateAllIcons calls this only when the hotspot is off and Wi-Fi is connected. The icon is
     * set to the style's Wi-Fi drawable, index 7.
     */
    public final void updateWifiVisibility() {
        if (this.settings.showWifi) {
            this.wifiLayout.setVisibility(0);
            ImageView wifiIcon = this.wifiIcon;
            WifiManager wifiManager = this.wifiManager;
            WifiManager.calculateSignalLevel(wifiManager.getConnectionInfo().getRssi(), 10);
            wifiIcon.setImageResource(getIconResId(7));
        } else {
            this.wifiLayout.setVisibility(8);
        }
        this.hotspotLayout.setVisibility(8);
    }
}
