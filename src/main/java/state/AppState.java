package state;

import android.content.SharedPreferences;

import com.lorvivel.statusbariconhider.AppOpenManager;

import app.ads.ActivityHolder;

/**
 * Process-wide state shared by the screens, the services and the ad code. Every reader of the
 * preferences file "sharedPrefName" uses sharedPreferences; it is opened (MODE_PRIVATE) by
 * MainActivity.onCreate, StartupTask, BatteryBarActivity, CustomStatusBarActivity, MyService and
 * NotificationServices, and all of them get the same cached instance from the platform.
 */
public final class AppState {
    /**
     * The preferences file "sharedPrefName". Null until one of the openers above has run.
     */
    public static SharedPreferences sharedPreferences;
    /**
     * Created once per process by StartupTask.
     */
    public static AppOpenManager appOpenManager;
    /**
     * Set by MainActivity.onCreate; MyService only tests it for null.
     */
    public static ActivityHolder activityHolder;

    // Ad unit ids from remote config, written by NetworkCache.updateBannerConfig. While one is
    // null its reader falls back to the matching string resource.
    public static String mainBannerId;
    public static String detailBannerId;
    public static String finalBannerId;
    public static String detailBackId;
    public static String exitNativeId;
    public static String appOpenAdUnitId;
}
