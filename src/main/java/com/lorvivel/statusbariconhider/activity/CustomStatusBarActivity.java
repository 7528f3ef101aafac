/*
 * Runs the settings screen for a custom status bar overlay and pushes each change to the overlay
 * drawn by the running MyService. Settings live in the shared AppState.sharedPreferences: onCreate
 * reads them into switches, a height seek bar and a preview bar whose icons and colours come from
 * getIconResource and updateIcons. Enabling depends on notification listener access:
 * requestNotificationAccess opens the system listener settings under one of two request codes, and
 * onActivityResult checks access again before it updates the stored flag, the switch and the
 * overlay. refreshStatusBar is static and acts on MyService.instance, doing nothing when no
 * service instance exists. The static helpers read AppState.sharedPreferences directly, so they
 * assume onCreate or other code has already set it.
 */
package com.lorvivel.statusbariconhider.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import app.prefs.PhoneStatePermission;
import callbacks.InterstitialBackCallback;
import common.AppHelpers;
import androidx.recyclerview.widget.RecyclerView;

import t3.InterstitialAd;

import banner.AdBannerView;

import base.ActivityHolder;

import results.PermissionResultCallback;

import com.lorvivel.statusbariconhider.R;
import com.lorvivel.statusbariconhider.services.MyService;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jaygoo.widget.RangeSeekBar;

import settings.StatusBarSettings;

import callbacks.ResultAction;

import app.library.MixedHandler;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdLayoutListener;

import app.ui.listeners.SettingsItemClickListener;
import app.ui.listeners.StatusBarToggleListener;

import model.PositionGroup;

import app.prefs.PermissionCompat;

import state.AppState;

import app.indicator.StatusBarController;

public class CustomStatusBarActivity extends ActivityHolder {
    public static final int ZERO_VALUE;
    public AdBannerView adView;
    public Switch dualSimSwitch;
    public LinearLayout dualSimLayout;
    public ArrayList iconList;

    public FrameLayout.LayoutParams frameParams;
    public ImageView gpsIcon;

    public ArrayList itemList;
    public PositionGroup itemAdapter;
    public ArrayList selectedItems;

    /**
     * Status bar height in pixels, taken from the platform "status_bar_height" dimension in
     * onCreate. It stays 0 when that resource is not found. It is the seek bar's lower bound and
     * the default for the stored "customStatusBarHeight".
     */
    public int statusBarHeight;
    public RangeSeekBar heightSeekBar;
    public TextView heightText;
    /**
     * Request code for the listener-settings screen opened to turn access off; onActivityResult
     * matches it against enableRequestCode to choose which outcome to apply.
     */
    public final int disableRequestCode;
    public final int enableRequestCode;

    public TextView styleText;
    public ImageView wifiIcon;
    public ImageView bluetoothIcon;
    public ImageView alarmIcon;
    public ImageView backButton;
    public ImageView rotationIcon;
    public ImageView networkIcon;
    public ImageView batteryIcon;
    public ImageView resetButton;
    public Switch use24HourSwitch;
    public ImageView notificationIcon;
    public TextView batteryText;
    public TextView timeText;
    public Switch enableSwitch;
    public boolean pendingFlag;
    public LinearLayout itemOrderLayout;
    /**
     * Passed to requestNotificationAccess once READ_PHONE_STATE is granted under request code 100.
     * It starts false in the constructor.
     */
    public boolean pendingNotificationEnable;
    public RecyclerView recyclerView;
    public LinearLayout styleLayout;
    public LinearLayout systemIconLayout;
    public FirebaseAnalytics analytics;

    public LinearLayout statusBarLayout;
    /**
     * Replaced with a new object on each loadSettings call, so it holds whatever was stored at
     * that moment.
     */
    public StatusBarSettings settings;
    public LinearLayout colorLayout;
    public TextView colorText;
    public InterstitialAd helper;
    /**
     * Created lazily in onCreate and only on API 22 and up, so on older devices it stays null and
     * the dual SIM row is never hidden.
     */
    public SubscriptionManager subscriptionManager;
    public int counter;

    static {
        ZERO_VALUE = 0;
    }

    /**
     * Sets the final request codes, so they are fixed before any result can arrive, and starts
     * both pending flags as false.
     */
    public CustomStatusBarActivity() {
        disableRequestCode = 3535;
        enableRequestCode = 2525;
        counter = 0;
        PermissionResultCallback callback = new PermissionResultCallback();
        registerForResult(new ResultAction(7), callback);
        pendingFlag = false;
        pendingNotificationEnable = false;
    }

    /**
     * Builds a fresh StatusBarSettings from stored preferences. Each missing key falls back to the
     * default given here. It must run after AppState.sharedPreferences is set, which onCreate
     * ensures before calling it.
     */
    public final void loadSettings() {
        settings = new StatusBarSettings();
        // The overlay is off until enabled. Every icon flag defaults to shown, while dual SIM,
        // 24-hour time and non-removable notification icons default to off.
        settings.enabled = AppState.sharedPreferences.getBoolean("customStatusBarEnable", false);
        AppState.sharedPreferences.getInt("customStatusBarStyle", 0);
        settings.showAeroplane = AppState.sharedPreferences.getBoolean("customStatusBarIconAeroplane", true);
        settings.showAlarm = AppState.sharedPreferences.getBoolean("customStatusBarIconAlarm", true);
        settings.showBattery = AppState.sharedPreferences.getBoolean("customIconBattery", true);
        settings.showBatteryText = AppState.sharedPreferences.getBoolean("customIconBatteryText", true);
        settings.showBluetooth = AppState.sharedPreferences.getBoolean("customIconBluetooth", true);
        settings.showDnd = AppState.sharedPreferences.getBoolean("customIconDoNotDisturb", true);
        settings.showHeadset = AppState.sharedPreferences.getBoolean("customIconHeadset", true);
        settings.showHotspot = AppState.sharedPreferences.getBoolean("customIconHotspot", true);
        settings.showLocation = AppState.sharedPreferences.getBoolean("customIconLocation", true);
        settings.showNetwork = AppState.sharedPreferences.getBoolean("customIconNetwork", true);
        settings.showAutoRotate = AppState.sharedPreferences.getBoolean("customStatusBarIconAutoRotate", true);
        settings.showWifi = AppState.sharedPreferences.getBoolean("customIconWifi", true);
        settings.dualSim = AppState.sharedPreferences.getBoolean("customStatusBarDualSimSupport", false);
        settings.use24Hour = AppState.sharedPreferences.getBoolean("isUse24HourFormat", false);
        AppState.sharedPreferences.getInt("customStatusBarHeight", statusBarHeight);
        settings.notificationPos = AppState.sharedPreferences.getInt("customStatusBarNotificationPos", 0);
        settings.timePos = AppState.sharedPreferences.getInt("customStatusBarTimePos", 0);
        // System icons default to position 2, while notifications and time default to 0. For
        // example, a fresh install gives notificationPos 0, timePos 0 and sysIconPos 2.
        settings.sysIconPos = AppState.sharedPreferences.getInt("customStatusBarSysIconPos", 2);
        settings.showNonRemovable = AppState.sharedPreferences.getBoolean("isShowNonRemovableNotificationIcon", false);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_custom_status_bar);
        // setStatusBarColor below only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        Drawable background = getResources().getDrawable(R.drawable.status_top);
        getWindow().setBackgroundDrawable(background);
        // A PageView event with Page set to "Status Bar" is logged on every creation, including
        // recreation after a configuration change.
        analytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString("Page", "Status Bar");
        analytics.logEvent("PageView", params);
        // This must come before the first preference read below. loadSettings and the switch setup
        // dereference AppState.sharedPreferences without a null check.
        if (AppState.sharedPreferences == null) {
            AppState.sharedPreferences = getSharedPreferences("sharedPrefName", MODE_PRIVATE);
        }
        // getIdentifier returns 0 when the dimension is missing, so the check keeps
        // statusBarHeight at 0 instead of reading an invalid resource.
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(identifier);
        }
        enableSwitch = findViewById(R.id.sw_enablestatusbar);
        systemIconLayout = findViewById(R.id.layoutSystemIcon);
        dualSimSwitch = findViewById(R.id.sw_usedualsimsupport);
        statusBarLayout = findViewById(R.id.ll_statusbar);
        dualSimLayout = findViewById(R.id.layoutDualSim);
        itemOrderLayout = findViewById(R.id.itemOrder);
        styleText = findViewById(R.id.tv_style);
        colorText = findViewById(R.id.tv_color);
        backButton = findViewById(R.id.backBtn);
        styleLayout = findViewById(R.id.layoutStyle);
        bluetoothIcon = findViewById(R.id.iv_bluetooth);
        batteryIcon = findViewById(R.id.iv_battery);
        alarmIcon = findViewById(R.id.iv_alarm);
        rotationIcon = findViewById(R.id.iv_rotation);
        gpsIcon = findViewById(R.id.iv_gps);
        notificationIcon = findViewById(R.id.iv_notification);
        batteryText = findViewById(R.id.tv_battery);
        timeText = findViewById(R.id.tv_time);
        wifiIcon = findViewById(R.id.iv_wifi);
        networkIcon = findViewById(R.id.iv_network);
        heightSeekBar = findViewById(R.id.sb_statusbarheight);
        // Height range runs from the system status bar height up to 150
        heightSeekBar.setRange(statusBarHeight, 150.0F, heightSeekBar.minInterval);
        use24HourSwitch = findViewById(R.id.sw_use24hourformat);
        use24HourSwitch.setChecked(AppState.sharedPreferences.getBoolean("isUse24HourFormat", false));
        use24HourSwitch.setOnCheckedChangeListener(new StatusBarToggleListener(this, 0));
        // Request code 1002 matches no branch in onActivityResult, so the outcome of the exemption
        // prompt is not acted on.
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        int sdkInt = Build.VERSION.SDK_INT;
        // The exemption dialog opens on every creation while the app is still subject to battery
        // optimisation. Once it is exempt, nothing is started.
        if (sdkInt >= Build.VERSION_CODES.M && powerManager != null && !powerManager.isIgnoringBatteryOptimizations(getPackageName())
                && sdkInt >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, 1002);
        }
        // The null check is true on the first onCreate, so the manager is created once per
        // activity instance.
        if (subscriptionManager == null && sdkInt >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            subscriptionManager = SubscriptionManager.from(this);
            // Without the permission, or when the list is null, the dual SIM row stays visible.
            if (PermissionCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                List<SubscriptionInfo> activeSubscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
                // The dual SIM option is only shown when exactly two SIMs are active
                if (activeSubscriptionInfoList != null && activeSubscriptionInfoList.size() != 2) {
                    dualSimLayout.setVisibility(View.GONE);
                }
            }
        }
        backButton.setOnClickListener(new SettingsItemClickListener(this, 2));
        // Runs after the preference check above, because loadSettings reads from
        // AppState.sharedPreferences without guarding it.
        loadSettings();
        // "Android 12" is shown when no style name has been stored yet.
        styleText.setText(AppState.sharedPreferences.getString("customThemeName", "Android 12"));
        colorLayout = findViewById(R.id.layoutColor);
        enableSwitch.setChecked(AppState.sharedPreferences.getBoolean("customStatusBarEnable", false));
        itemOrderLayout.setOnClickListener(new SettingsItemClickListener(this, 3));
        styleLayout.setOnClickListener(new SettingsItemClickListener(this, 4));
        colorLayout.setOnClickListener(new SettingsItemClickListener(this, 5));

        heightText = findViewById(R.id.tv_statusbarheight);
        resetButton = findViewById(R.id.resetBtn);
        try {
            // Any exception from setProgress is logged, and onCreate continues with the bar at its
            // current position, so a stored value the bar rejects does not stop the screen from
            // opening.
            heightSeekBar.setProgress(AppState.sharedPreferences.getInt("customStatusBarHeight", statusBarHeight));
        } catch (Exception e) {
            Log.e("exception", e.getMessage());
        }

        // The label shows the stored height, or the measured system height when none is stored.
        // For example, with nothing stored and a 72 px system bar, it reads "72".
        heightText.setText(String.valueOf(AppState.sharedPreferences.getInt("customStatusBarHeight", statusBarHeight)));
        heightSeekBar.setOnRangeChangedListener(new MixedHandler(this, 13));
        dualSimSwitch.setChecked(AppState.sharedPreferences.getBoolean("customStatusBarDualSimSupport", false));
        dualSimSwitch.setOnCheckedChangeListener(new StatusBarToggleListener(this, 1));
        enableSwitch.setOnCheckedChangeListener(new StatusBarToggleListener(this, 2));
        resetButton.setOnClickListener(new SettingsItemClickListener(this, 0));
        // Full width and 50 px high.
        frameParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 50);
        // These params are built here but not attached to any view in this method.
        frameParams.gravity = Gravity.CENTER;
        systemIconLayout.setOnClickListener(new SettingsItemClickListener(this, 1));
        // Paints the preview with the current style and colours. It must run after every preview
        // ImageView and TextView has been bound above.
        updateIcons();
        LinearLayout adContainer = findViewById(R.id.ad_view_container);
        adView = new AdBannerView(this);
        adContainer.addView(adView);
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new AdLayoutListener(this, 3));

        // Registered with the activity as lifecycle owner, so the dispatcher removes the callback
        // on its own when the activity is destroyed.
        InterstitialBackCallback backCallback = new InterstitialBackCallback(this, true, 2);
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }


    /**
     * Maps an icon type to a drawable for the stored "customStatusBarStyle", which is read on
     * every call so a style change takes effect without extra state. Styles run from 0 to 5 and
     * icon types from 1 to 11. For example, style 3 with type 9 returns ic_sim_network_miui, and
     * style 0 with type 10 returns ic_battery_12.
     */
    public static int getIconResource(int iconType) {
        int style = AppState.sharedPreferences.getInt("customStatusBarStyle", 0);
        if (style == 0) {
            switch (iconType) {
                case 1: {
                    return R.drawable.ic_blutooth_12;
                }
                case 2: {
                    return R.drawable.ic_notification_12;
                }
                case 3: {
                    return R.drawable.ic_gps_12;
                }
                case 4: {
                    return R.drawable.ic_phone_12;
                }
                case 5: {
                    return R.drawable.ic_alarm_12;
                }
                case 6: {
                    return R.drawable.ic_headset_12;
                }
                case 7: {
                    return R.drawable.ic_wifi_12;
                }
                case 8: {
                    return R.drawable.ic_airplane_12;
                }
                case 9: {
                    return R.drawable.ic_sim_network_12;
                }
                case 10: {
                    return R.drawable.ic_battery_12;
                }
                case 11: {
                    return R.drawable.ic_dnd_12;
                }
            }
        }
        if (style == 1) {
            switch (iconType) {
                case 1: {
                    return R.drawable.ic_blutooth_ios;
                }
                case 2: {
                    return R.drawable.ic_notification_ios;
                }
                case 3: {
                    return R.drawable.ic_gps_ios;
                }
                case 4: {
                    return R.drawable.ic_rotation_ios;
                }
                case 5: {
                    return R.drawable.ic_alarm_ios;
                }
                case 6: {
                    return R.drawable.ic_headset_ios;
                }
                case 7: {
                    return R.drawable.ic_wifi_ios;
                }
                case 8: {
                    return R.drawable.ic_airplane_ios;
                }
                case 9: {
                    return R.drawable.ic_sim_network_ios;
                }
                case 10: {
                    return R.drawable.ic_battery_ios;
                }
                case 11: {
                    return R.drawable.ic_dnd_ios;
                }
            }
        }
        if (style == 2) {
            switch (iconType) {
                case 1: {
                    return R.drawable.ic_blutooth_ui;
                }
                case 2: {
                    return R.drawable.ic_notification_ui;
                }
                case 3: {
                    return R.drawable.ic_gps_ui;
                }
                case 4: {
                    return R.drawable.ic_rotation_ui;
                }
                case 5: {
                    return R.drawable.ic_alarm_ui;
                }
                case 6: {
                    return R.drawable.ic_headset_ui;
                }
                case 7: {
                    return R.drawable.ic_wifi_ui;
                }
                case 8: {
                    return R.drawable.ic_airplane_ui;
                }
                case 9: {
                    return R.drawable.ic_sim_network_ui;
                }
                case 10: {
                    return R.drawable.ic_battery_ui;
                }
                case 11: {
                    return R.drawable.ic_dnd_ui;
                }
            }
        }
        if (style == 3) {
            switch (iconType) {
                case 1: {
                    return R.drawable.ic_blutooth_miui;
                }
                case 2: {
                    return R.drawable.ic_notification_miui;
                }
                case 3: {
                    return R.drawable.ic_gps_miui;
                }
                case 4: {
                    return R.drawable.ic_rotation_miui;
                }
                case 5: {
                    return R.drawable.ic_alarm_miui;
                }
                case 6: {
                    return R.drawable.ic_headset_miui;
                }
                case 7: {
                    return R.drawable.ic_wifi_miui;
                }
                case 8: {
                    return R.drawable.ic_airplane_miui;
                }
                case 9: {
                    return R.drawable.ic_sim_network_miui;
                }
                case 10: {
                    return R.drawable.ic_battery_miui;
                }
                case 11: {
                    return R.drawable.ic_dnd_miui;
                }
            }
        }
        if (style == 4) {
            switch (iconType) {
                case 1: {
                    return R.drawable.ic_blutooth_pie;
                }
                case 2: {
                    return R.drawable.ic_notification_pie;
                }
                case 3: {
                    return R.drawable.ic_gps_pie;
                }
                case 4: {
                    return R.drawable.ic_rotation_pie;
                }
                case 5: {
                    return R.drawable.ic_alarm_pie;
                }
                case 6: {
                    return R.drawable.ic_headset_pie;
                }
                case 7: {
                    return R.drawable.ic_wifi_pie;
                }
                case 8: {
                    return R.drawable.ic_airplane_pie;
                }
                case 9: {
                    return R.drawable.ic_sim_network_pie;
                }
                case 10: {
                    return R.drawable.ic_battery_pie;
                }
                case 11: {
                    return R.drawable.ic_dnd_pie;
                }
            }
        }
        if (style == 5) {
            switch (iconType) {
                case 1: {
                    return R.drawable.ic_blutoth_outline;
                }
                case 2: {
                    return R.drawable.ic_notification_outline;
                }
                case 3: {
                    return R.drawable.ic_gps_outline;
                }
                case 4: {
                    return R.drawable.ic_rotation_outline;
                }
                case 5: {
                    return R.drawable.ic_alarm_outline;
                }
                case 6: {
                    return R.drawable.ic_headset_outline;
                }
                case 7: {
                    return R.drawable.ic_wifi_outline;
                }
                case 8: {
                    return R.drawable.ic_airplane_outline;
                }
                case 9: {
                    return R.drawable.ic_sim_network_outline;
                }
                case 10: {
                    return R.drawable.ic_battery_outline;
                }
                case 11: {
                    return R.drawable.ic_dnd_outline;
                }
            }
        }
        // A style outside 0 to 5, or an icon type outside 1 to 11, ends up here and yields 0
        // instead of a drawable id.
        return 0;
    }

    /**
     * Reads the secure setting that lists enabled notification listeners as flattened component
     * names. It returns false when the setting is null, and otherwise true if our package name
     * appears anywhere in the string.
     */
    public final Boolean isNotificationAccessEnabled() {
        String flattened = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        return flattened != null && flattened.contains(getPackageName());
    }

    /**
     * With enable false, it always opens the listener settings under disableRequestCode. With
     * enable true and no access yet, it opens them under enableRequestCode. With enable true and
     * access already granted, it skips the settings screen and turns the overlay on at once. The
     * two settings paths are finished in onActivityResult.
     */
    public final void requestNotificationAccess(boolean enable) {
        if (!enable) {
            Toast.makeText(this, "Disable notification access", Toast.LENGTH_SHORT).show();
            startActivityForResult(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), disableRequestCode);
        } else if (!isNotificationAccessEnabled()) {
            Toast.makeText(this, "Enable notification access", Toast.LENGTH_SHORT).show();
            startActivityForResult(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), enableRequestCode);
        } else {
            // Both flags are written before refreshStatusBar, because the overlay reloads its
            // settings from these preferences.
            AppHelpers.putBoolean(AppState.sharedPreferences, "customStatusBarEnable", true);
            AppState.sharedPreferences.edit().putBoolean("isStatusEffectsEnable", true).apply();
            refreshStatusBar();
        }
    }

    /**
     * Pushes stored settings to the running overlay. Nothing happens when MyService.instance is
     * null. When the service exists but has no notificationIconBar, only updateStatusBarLayout
     * runs. Otherwise the bar's height is reset, its settings are reloaded, and the bar is either
     * rebuilt and shown or hidden, depending on the reloaded enabled flag.
     */
    public static void refreshStatusBar() {
        MyService service = MyService.instance;
        if (service != null) {
            StatusBarController controller = service.notificationIconBar;
            if (controller != null) {
                // commit writes synchronously on this thread, so the flag is stored before the
                // controller reloads settings below.
                AppState.sharedPreferences.edit().putBoolean("isChangeStatusBarColor", true).commit();
                // The height falls back to the service's measured height when none is stored. For
                // example, with nothing stored and statusBarHeightPx at 72, the bar becomes full
                // width and 72 px tall.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        AppState.sharedPreferences.getInt("customStatusBarHeight", MyService.statusBarHeightPx));
                controller.statusBarLayout.setLayoutParams(params);

                controller.loadSettings();
                boolean enabled = controller.settings.enabled;
                View statusBarView = controller.statusBarLayout;
                if (enabled) {
                    statusBarView.setVisibility(View.VISIBLE);

                    controller.updateAllIcons();
                    controller.applyBackgroundColor();
                    controller.arrangeLayout();

                    StatusBarNotification[] notifications = controller.notifications;
                    // Notification icons are rebuilt only when the controller holds at least one
                    // notification; a null or empty array skips that step.
                    if (notifications != null && notifications.length > 0) {
                        controller.refreshNotificationIcons();
                    }
                } else {
                    // For the disabled case, the overlay height is set back to the controller's
                    // own statusBarHeight before the bar view is hidden.
                    MyService.instance.updateOverlayHeight(controller.statusBarHeight);
                    Log.e("statusbar height", String.valueOf(MyService.statusBarHeightPx));
                    if (statusBarView != null) {
                        statusBarView.setVisibility(View.INVISIBLE);
                        // Slide the hidden bar out of place immediately
                        Animation anim = new TranslateAnimation(0.0F, 0.0F, 0.0F,
                                statusBarView.getHeight());
                        // A zero duration applies the translation in the same frame instead of
                        // animating it.
                        anim.setDuration(0L);
                        statusBarView.startAnimation(anim);
                    }
                    controller.updateWindowLayout();
                }
            }
            // Runs whenever a service instance exists, whether or not a controller was found.
            service.updateStatusBarLayout();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so any menu shown is empty.
        return true;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.enableRequestCode) {
            if (isNotificationAccessEnabled()) {
                AppHelpers.putBoolean(AppState.sharedPreferences, "customStatusBarEnable", true);
                // setChecked fires the listener attached to enableSwitch in onCreate whenever the
                // checked state actually changes.
                enableSwitch.setChecked(true);
                MyService service = MyService.instance;
                if (service != null) {
                    service.initializeOverlays();
                }
                // The instance is fetched again, so the controller lookup happens after
                // initializeOverlays has run.
                MyService currentService = MyService.instance;
                if (currentService != null) {
                    StatusBarController controller = currentService.notificationIconBar;
                    if (controller != null) {
                        controller.initStatusBar();
                    }
                }
            } else {
                enableSwitch.setChecked(false);
            }
        } else if (requestCode == this.disableRequestCode) {
            // Access is still granted, so the switch goes back on and the stored flag is left
            // unchanged.
            if (isNotificationAccessEnabled()) {
                enableSwitch.setChecked(true);
            } else {
                AppHelpers.putBoolean(AppState.sharedPreferences, "customStatusBarEnable", false);
                enableSwitch.setChecked(false);
                refreshStatusBar();
            }
        } else if (requestCode == 104) {
            updateIcons();
            refreshStatusBar();

            String name = AppState.sharedPreferences.getString("customThemeName", "Android 12");
            styleText.setText(name);
        } else if (requestCode == 105) {
            updateIcons();
            refreshStatusBar();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }


    /**
     * Repaints the preview bar from stored preferences: each icon drawable comes from
     * getIconResource for the current style, and the accent colour tints every icon and both text
     * labels. It only touches views bound in onCreate, so it must not run before them.
     */
    public final void updateIcons() {
        batteryIcon.setImageResource(getIconResource(10));
        notificationIcon.setImageResource(getIconResource(2));
        gpsIcon.setImageResource(getIconResource(3));
        rotationIcon.setImageResource(getIconResource(4));
        alarmIcon.setImageResource(getIconResource(5));
        bluetoothIcon.setImageResource(getIconResource(1));
        wifiIcon.setImageResource(getIconResource(7));
        networkIcon.setImageResource(getIconResource(9));
        // Without stored colours, the preview shows a black background with white icons and text.
        statusBarLayout.setBackgroundColor(AppState.sharedPreferences.getInt("customStatusBarGlobalBackgroundColor",
                Color.BLACK));
        batteryIcon.setColorFilter(AppState.sharedPreferences.getInt("customStatusBarGlobalAccentColor", Color.WHITE));
        notificationIcon.setColorFilter(AppState.sharedPreferences.getInt("customStatusBarGlobalAccentColor", Color.WHITE));
        gpsIcon.setColorFilter(AppState.sharedPreferences.getInt("customStatusBarGlobalAccentColor", Color.WHITE));
        rotationIcon.setColorFilter(AppState.sharedPreferences.getInt("customStatusBarGlobalAccentColor", Color.WHITE));
        alarmIcon.setColorFilter(AppState.sharedPreferences.getInt("customStatusBarGlobalAccentColor", Color.WHITE));
        bluetoothIcon.setColorFilter(AppState.sharedPreferences.getInt("customStatusBarGlobalAccentColor", Color.WHITE));
        wifiIcon.setColorFilter(AppState.sharedPreferences.getInt("customStatusBarGlobalAccentColor", Color.WHITE));
        networkIcon.setColorFilter(AppState.sharedPreferences.getInt("customStatusBarGlobalAccentColor", Color.WHITE));
        timeText.setTextColor(AppState.sharedPreferences.getInt("customStatusBarGlobalAccentColor", Color.WHITE));
        batteryText.setTextColor(AppState.sharedPreferences.getInt("customStatusBarGlobalAccentColor", Color.WHITE));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home button closes the screen directly; any other item falls through to the
        // base class.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 100) {
            // An empty grantResults array, as delivered when the request is interrupted, is
            // treated like a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestNotificationAccess(pendingNotificationEnable);

                if (AppState.appOpenManager != null) {
                    AppState.appOpenManager.skipNextShow = true;
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && PhoneStatePermission.shouldShowRationale(this)) {
                PhoneStatePermission.request(this, new String[]{Manifest.permission.READ_PHONE_STATE});
            }
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        if (AppState.sharedPreferences.getBoolean("isUseCustomStatusBarColor", false)) {
            colorText.setText("Custom color");
        } else {
            colorText.setText("Match app");
        }
    }
}
