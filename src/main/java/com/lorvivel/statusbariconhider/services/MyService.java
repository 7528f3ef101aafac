/*
 * Runs as an accessibility service that draws its own status bar overlays. It gathers system
 * managers and adds overlay windows through WindowManager, then builds the status bar controller,
 * gesture overlay, battery indicator and ticker, and starts NotificationServices. The first
 * accessibility event publishes the service in the static instance field, and NotificationServices
 * reaches it there to push notification icons. Window state changes record the foreground package
 * in shared preferences, derive its theme color into currentAppColor and reapply the controller
 * background. updateStatusBarLayout, updateNotificationIcons and updateOverlayHeight depend on
 * fields that initializeOverlays sets, and onDestroy clears the static instance and floatingView.
 */
package com.lorvivel.statusbariconhider.services;

import android.accessibilityservice.AccessibilityService;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.hardware.camera2.CameraManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lorvivel.statusbariconhider.R;

import app.indicator.BatteryIndicator;
import app.indicator.GestureOverlay;
import app.indicator.GestureTouchListener;
import app.indicator.StatusBarController;
import state.AppState;

import settings.BatteryStatusBarSettings;

import ticker.TickerNotifier;

import java.util.Objects;

public class MyService extends AccessibilityService {

    /**
     * Static, so it keeps the last value read even across service instances, and it stays 0 when
     * the framework dimen was never found.
     */
    public static int statusBarHeightPx = 0;
    public static View floatingView = null;
    public static MyService instance;
    /**
     * Written only by onAccessibilityEvent from getAppThemeColor, and read elsewhere as the
     * current foreground app's color.
     */
    public static int currentAppColor = Color.BLACK;
    public WifiManager wifiManager = null;
    public ConnectivityManager connectivityManager = null;
    public Vibrator vibrator;
    public NotificationManager notificationManager;
    public WindowManager windowManager;
    public AudioManager audioManager;
    public TelephonyManager telephonyManager;
    public LocationManager locationManager;
    public BatteryManager batteryManager;
    public AlarmManager alarmManager;
    public BatteryIndicator batteryIndicator;
    public WindowManager.LayoutParams layoutParams;
    public TickerNotifier tickerOverlay;
    public LinearLayout statusBarContainer;

    public StatusBarController notificationIconBar;
    /**
     * Filled from the same framework status_bar_height dimen as statusBarHeightPx, and used as the
     * height of the floatingView window.
     */
    public int overlayHeight = 0;

    /**
     * Converts dp to pixels with the display density, and the int cast truncates; for example, 10
     * dp at density 2.75 gives 27.5, which becomes 27.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics()
        );
    }

    /**
     * Builds a theme from the target package's own resources, applies its launcher activity's
     * theme and reads colorPrimary from it. Black is returned when there is no launch intent, no
     * component, the launcher is this app's SplashActivity, or any exception is thrown.
     */
    public static int getAppThemeColor(Context context, String appPackageName) {
        PackageManager pm = context.getPackageManager();
        try {
            Resources appRes = pm.getResourcesForApplication(appPackageName);

            // Candidate attrs in priority order
            int colorPrimaryId = appRes.getIdentifier("colorPrimary", "attr", appPackageName);
            // Index 0 is the package's own colorPrimary attribute and index 1 the framework one,
            // and the read below falls back in that order.
            int[] attrs = new int[]{
                    colorPrimaryId,
                    android.R.attr.colorPrimary
            };

            Resources.Theme theme = appRes.newTheme();

            // Get the launcher activity's Activity-level theme
            Intent launch = pm.getLaunchIntentForPackage(appPackageName);
            // Packages with no launcher entry have no activity theme to read.
            if (launch == null) return Color.BLACK;

            ComponentName cn = launch.getComponent();
            // The component is compared by class name, so this app's own splash screen yields
            // black instead of its theme.
            if (cn == null ||
                    launch.getComponent().getClassName().equals("com.lorvivel.statusbariconhider.activity.SplashActivity")) {
                return Color.BLACK;
            }

            ActivityInfo info = pm.getActivityInfo(cn, 0);
            // The style id comes from the package's manifest, and it resolves because the theme
            // was created from that package's Resources.
            theme.applyStyle(info.theme, false);  // applied onto the app's resources

            // Now obtainStyledAttributes works
            TypedArray ta = theme.obtainStyledAttributes(attrs);
            // The result is the package's colorPrimary if its theme sets it, else the framework
            // colorPrimary, else white.
            int color = ta.getColor(0, ta.getColor(1, Color.WHITE));
            // The TypedArray must not be read after recycle.
            ta.recycle();

            return color;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only after an exception, so every failure path ends at black.
        return Color.BLACK;
    }

    /**
     * Collects managers, reads the status bar height, adds the container and floatingView windows,
     * then builds the controller, gesture overlay, battery indicator and ticker. Finally it starts
     * NotificationServices.
     */
    public final void initializeOverlays() {

        vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);

        CameraManager cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        batteryManager = (BatteryManager) getSystemService(BATTERY_SERVICE);
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // When the dimen is missing, getIdentifier returns 0 and statusBarHeightPx keeps whatever
        // value it already had.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeightPx = getResources().getDimensionPixelSize(resourceId);
        }

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        int overlayResourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (overlayResourceId > 0) {
            overlayHeight = getResources().getDimensionPixelSize(overlayResourceId);
        }

        // A window 2 px wide and full screen height at the top-left holds statusBarContainer;
        // FLAG_NOT_TOUCH_MODAL sends touches outside its bounds to the windows behind.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                2,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,

                // Flags
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                        | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,

                PixelFormat.TRANSLUCENT
        );

        params.gravity = Gravity.TOP | Gravity.LEFT;

        statusBarContainer = new LinearLayout(this);
        statusBarContainer.setClickable(false);   // not clickable
        statusBarContainer.setFitsSystemWindows(true);

        try {
            // A failed add is logged and setup continues without the container window.
            windowManager.addView(statusBarContainer, params);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The height is overlayHeight, which is 0 if the dimen was not found. NOT_TOUCHABLE lets
        // every touch fall through.
        layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, // width
                overlayHeight,                            // height
                WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                        | WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                ,
                PixelFormat.TRANSLUCENT);


        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;  // ensures alignment at top
        // floatingView is static and cleared when the service is destroyed. A repeated setup only
        // re-lays out the attached view, because adding the same view twice throws.
        if(floatingView == null) {
            // Inflated with no parent, so its size and position come from layoutParams in the
            // window.
            floatingView = View.inflate(getApplicationContext(), R.layout.layout_floating_widget, null);
            try {
                windowManager.addView(floatingView, layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else {
            try {
                windowManager.updateViewLayout(floatingView, layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        new Handler().postDelayed(() -> {

            /// has camera feature
            if (getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {

            }

        }, 100);
        // The controller gets every manager gathered above, is built first and then has its
        // background applied. onAccessibilityEvent repeats that background call when the
        // foreground app changes.
        notificationIconBar =
                new StatusBarController(getApplicationContext(), telephonyManager, batteryManager, audioManager, locationManager, wifiManager, connectivityManager, alarmManager, windowManager, notificationManager);
        notificationIconBar.initStatusBar();
        notificationIconBar.applyBackgroundColor();
        // Receives the static instance, which only onAccessibilityEvent assigns, so it is null if
        // no event has arrived yet.
        GestureOverlay overlay = new GestureOverlay(getApplicationContext(), vibrator, notificationManager, audioManager, windowManager, instance);

        // compute size & position
        int height = getApplicationContext().getResources().getDisplayMetrics().heightPixels / 3;
        int width = (int)(getApplicationContext().getResources().getDisplayMetrics().widthPixels * 0.45);
        // In this constructor the arguments are width, height, x and y. So WRAP_CONTENT is the
        // width, the third-of-screen value is the height, the 45% value is the x offset and
        // statusBarHeightPx is the y offset.
        WindowManager.LayoutParams indicatorParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                height,
                width,
                MyService.statusBarHeightPx,
                WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                        | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
        );
        overlay.indicatorParams = indicatorParams;

        GestureTouchListener gestureTouchListener = new GestureTouchListener(overlay);
        // Touches on the gesture area go to a listener that wraps the overlay.
        overlay.gestureArea.setOnTouchListener(gestureTouchListener);
        batteryIndicator = new BatteryIndicator(getApplicationContext(), batteryManager);
        batteryIndicator.applyVisibility();
        // Created with default state; NotificationServices fills in its settings on each posted
        // notification.
        tickerOverlay = new TickerNotifier(getApplicationContext(), windowManager);
        // Its start refreshes the bar's icons from the notifications already present.
        startService(new Intent(this, NotificationServices.class));
    }

    /**
     * Re-reads the battery bar settings and sizes the bar to the battery level, choosing its
     * height and top offset from the preferences. It does nothing until initializeOverlays has
     * created batteryIndicator.
     */
    public final void updateStatusBarLayout() {

        if (batteryIndicator == null) return;

        batteryIndicator.loadSettings();

        BatteryStatusBarSettings settings = batteryIndicator.settings;
        View barLayout = batteryIndicator.barLayout;
        // A disabled bar is hidden with GONE, so it takes no layout space.
        if (!settings.enabled) {
            barLayout.setVisibility(View.GONE);
            return;
        }
        batteryIndicator.level = batteryIndicator.batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        // The bar width is the screen width scaled by the battery percent with integer division;
        // for example, 1080 px at 57% gives 61560 / 100 = 615 px.
        int barWidth = (batteryIndicator.context.getResources().getDisplayMetrics().widthPixels * batteryIndicator.level) / 100;
        RelativeLayout.LayoutParams params;
        int yOffset;
        // With the custom status bar on, the configured height and stored offset are used as they
        // are.
        if (AppState.sharedPreferences.getBoolean("customStatusBarEnable", false)) {
            params = new RelativeLayout.LayoutParams(barWidth, settings.height);
            yOffset = AppState.sharedPreferences.getInt("batteryIndicatorOffset", 0);
        } else{
            // Without the custom bar, a height taller than the status bar is cut to it and moved
            // just below it. For example, height 100 with a 72 px bar gives height 72 at top
            // margin 72.
            if (settings.height > statusBarHeightPx) {

                params = new RelativeLayout.LayoutParams(barWidth, statusBarHeightPx);
                yOffset = statusBarHeightPx;
            } else {
                params = new RelativeLayout.LayoutParams(barWidth, settings.height);
                yOffset = AppState.sharedPreferences.getInt("batteryIndicatorOffset", 0);

            }
        }
        params.topMargin = yOffset;

        // 0 = left, 1 = center, otherwise right
        int alignment = settings.alignment;
        int align;
        if (alignment == 0) {
            align = RelativeLayout.ALIGN_PARENT_LEFT;
        } else if (alignment == 1) {
            align = RelativeLayout.CENTER_HORIZONTAL;
        } else {
            align = RelativeLayout.ALIGN_PARENT_RIGHT;
        }

        // RelativeLayout.TRUE turns on the chosen alignment rule for this bar.
        params.addRule(align, RelativeLayout.TRUE);

        // Apply layout params
        barLayout.setLayoutParams(params);

        // Apply background color
        int bgColor = settings.color;
        // The settings color is set before applyBackground runs below.
        barLayout.setBackground(new ColorDrawable(bgColor));

        // Ensure visible
        barLayout.setVisibility(View.VISIBLE);
        batteryIndicator.applyBackground();

        // This branch keys on batteryIndicator.height, not settings.height. It throws away the
        // width, margin and alignment set above and shows the animation on a transparent
        // background.
        if (batteryIndicator.height == 2
                && batteryIndicator.settings != null
                && batteryIndicator.settings.animateWhileCharge) {

            barLayout
                    .setLayoutParams(new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT));

            batteryIndicator.animationView.setVisibility(View.VISIBLE);

            barLayout.setBackgroundColor(Color.TRANSPARENT);

            return;
        }

        // Otherwise the charge animation is hidden and any running view animation on the bar is
        // cleared.
        batteryIndicator.animationView.setVisibility(View.GONE);
        barLayout.clearAnimation();


    }

    // Draw notification icons on status bar
    public final void updateNotificationIcons(StatusBarNotification[] notifications) {

        // Rebuilds every icon from scratch on each call. It resets the slot counter, stores the
        // array, clears both lists and empties the container, then adds at most one icon per
        // package.
        if (notificationIconBar == null) return;
        Context context = notificationIconBar.context;
        notificationIconBar.currentSlot = 0;
        notificationIconBar.notifications = notifications;

        notificationIconBar.extraIcons.clear();
        notificationIconBar.pendingViews.clear();

        // This check runs after the lists are cleared, so they end up empty even when there is no
        // layout to draw into.
        if(notificationIconBar.statusBarLayout == null) return;

        LinearLayout dotContainer = notificationIconBar.statusBarLayout.findViewById(R.id.ll_notificaitonarea);
        // notificationPos 2 aligns right; any other value aligns left.
        int gravity = (notificationIconBar.settings.notificationPos == 2) ? Gravity.RIGHT : Gravity.LEFT;
        dotContainer.setGravity(gravity);
        // Removing every view first keeps icons from piling up across repeated calls.
        dotContainer.removeAllViews();

        for (int i = 0; i < notifications.length; i++) {

            try {

                String currentPkgName = notifications[i].getPackageName();
                // Ongoing (non-clearable) notifications are skipped unless showNonRemovable is set.
                if (notificationIconBar.settings != null &&  !notificationIconBar.settings.showNonRemovable
                        && !notificationIconBar.notifications[i].isClearable()) continue;
                // pendingViews holds package names already drawn, so a package with three
                // notifications gets one icon, from its first entry in array order.
                if(notificationIconBar.pendingViews.contains(currentPkgName)) continue;

                notificationIconBar.pendingViews.add(currentPkgName);
                ImageView notificationIcon = new ImageView(context);
                // Icons are 5 dp smaller than the configured size; for example, iconSize 20 gives
                // 15 dp, which is 45 px at density 3.
                int dotSize = dpToPx(context, notificationIconBar.settings.iconSize - 5);
                LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dotSize, dotSize);
                dotParams.leftMargin = dpToPx(context, 2);
                dotParams.gravity = Gravity.CENTER;
                notificationIcon.setLayoutParams(dotParams);
                int padding = dpToPx(context, 1);
                notificationIcon.setPadding(padding, padding, padding, padding);

                // The app's launcher icon is the starting image. On M and later it is replaced by
                // the notification's small icon, or by its large icon when loading the small one
                // throws.
                notificationIcon.setImageDrawable(notificationIconBar.packageManager.getApplicationIcon(notifications[i].getPackageName()));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        notificationIcon.setImageDrawable(notifications[i].getNotification().getSmallIcon().loadDrawable(context));
                    } catch (Exception e) {
                        e.getMessage();
                        e.printStackTrace();
                        notificationIcon.setImageDrawable(notifications[i].getNotification().getLargeIcon().loadDrawable(context));
                    }
                }
                Log.e("Notification logo color", String.valueOf(notificationIconBar.iconTint));
                // The controller's tint is applied to whichever drawable ended up set.
                notificationIcon.setColorFilter(notificationIconBar.iconTint);
                dotContainer.addView(notificationIcon);
                notificationIconBar.extraIcons.add(notificationIcon);

                // Each new icon is set INVISIBLE, keeping its space, once the widths of the icons
                // before it add up to the container width. Before layout the width is 0, so every
                // added icon is hidden.
                notificationIconBar.currentSlot = 0;
                for (int j = 0; j < notificationIconBar.extraIcons.size(); j++) {
                    if (notificationIconBar.currentSlot < dotContainer.getWidth()) {
                        ImageView imageView = notificationIconBar.extraIcons.get(j);
                        notificationIconBar.currentSlot += imageView.getLayoutParams().width;

                    } else {
                        notificationIcon.setVisibility(View.INVISIBLE);
                    }
                }

            } catch (PackageManager.NameNotFoundException e) {
                e.getMessage();
                e.printStackTrace();
            }

        }
    }

    /**
     * Replaces the floatingView window parameters with the given height at full width and
     * top-left, and stores them in layoutParams. These flags carry FLAG_NOT_TOUCH_MODAL instead of
     * FLAG_NOT_TOUCHABLE, so after this call the overlay receives touches inside its bounds.
     */
    public final void updateOverlayHeight(int newHeight) {

        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, // width
                newHeight,                                // height
                WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY, // overlay type
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                        | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                        | WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        layoutParams = params;

        params.gravity = Gravity.TOP | Gravity.LEFT;

        try {
            // A failure, for example when the view is not attached, is logged and layoutParams
            // still holds the new values.
            windowManager.updateViewLayout(floatingView, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        Log.e("Event type", String.valueOf(accessibilityEvent.getEventType()));
        // The first event of any type publishes this service for NotificationServices and the
        // other classes that read instance.
        if (instance == null) {
            instance = this;

            if(AppState.activityHolder != null) {
                Log.e("on available", "called");
            }
        }

        // Only window state changes drive the foreground package tracking below.
        if (accessibilityEvent.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            if(accessibilityEvent.getPackageName() == null) return;
            // On the first such event with no preferences loaded, the preferences are loaded and
            // the event is dropped, so its package is picked up on the next change.
            if(AppState.sharedPreferences == null) {
                AppState.sharedPreferences = getSharedPreferences("sharedPrefName", Context.MODE_PRIVATE);
                return;
            }
            // An unchanged package returns early, so the theme lookup runs only when the
            // foreground package changes.
            if(Objects.equals(AppState.sharedPreferences.getString("currentPkgName", ""), accessibilityEvent.getPackageName().toString())) return;
            // commit writes synchronously, so the new package is stored before the color is
            // derived.
            AppState.sharedPreferences.edit().putString("currentPkgName", accessibilityEvent.getPackageName().toString()).commit();
            Log.e("package name", accessibilityEvent.getPackageName().toString());
            currentAppColor = getAppThemeColor(getApplicationContext(), accessibilityEvent.getPackageName().toString());
            if(notificationIconBar != null)
                notificationIconBar.applyBackgroundColor();
            if (accessibilityEvent.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
                // hide the overlay while the camera is in the foreground
                for (int i = 0; i < accessibilityEvent.getText().size(); i++) {
                    try {
                        // Every text item is checked in order, so the last item decides; for
                        // example, text ["Camera", "Gallery"] hides the overlay and then shows it
                        // again.
                        if (accessibilityEvent.getText().get(i).equals("Camera")) {
                            if (floatingView != null) {
                                if (floatingView.getVisibility() == View.VISIBLE) {
                                    floatingView.setVisibility(View.GONE);
                                }
                            }

                        } else {

                            if (floatingView != null) {
                                if (floatingView.getVisibility() == View.GONE) {
                                    floatingView.setVisibility(View.VISIBLE);

                                }
                            }
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }

                }
            }

        }
    }


    @Override
    public final void onInterrupt() {
        Log.e("Log", "on Interrupt");

    }


    @Override
    public final void onServiceConnected() {
        super.onServiceConnected();
        Log.e("Log", "services Created Successfully");
    }

    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);

        Log.e("on task removed", "called");

    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;// service will be stop after killing in app
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Does nothing until the first accessibility event has set instance.
        if(instance == null) return;

        if(batteryIndicator != null) {
            // The battery bar gets layout parameters rebuilt by buildLayoutParams after the screen
            // configuration changes.
            RelativeLayout.LayoutParams params = batteryIndicator.buildLayoutParams();
            batteryIndicator.barLayout.setLayoutParams(params);
        }

    }

    @Override
    public final boolean onUnbind(Intent intent) {
        // switch off the status bar replacement before destroying
        if(AppState.sharedPreferences == null) AppState.sharedPreferences = getSharedPreferences("sharedPrefName", Context.MODE_PRIVATE);
        // commit stores the flag synchronously before stopSelf, so later runs of
        // updateStatusBarLayout take the non-custom branch.
        AppState.sharedPreferences.edit().putBoolean("customStatusBarEnable", false).commit();

        stopSelf();
        return super.onUnbind(intent);
    }

    @Override
    public final void unbindService(ServiceConnection conn) {
        super.unbindService(conn);
        Log.e("on Unvind called", "QQQQQQQQ");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // With instance null, NotificationServices callbacks skip icon and ticker updates until
        // the next accessibility event.
        MyService.instance = null;
        // The system removes this service's windows; the next start adds a new widget.
        floatingView = null;
        Log.e("on service destroy", "called");
    }

    @Override
    public final void onRebind(Intent intent) {
        super.onRebind(intent);

    }
}
