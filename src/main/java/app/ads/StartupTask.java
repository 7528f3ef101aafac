/*
 * Runs one of two startup steps on a MainActivity, chosen by the id given at construction. Id 0
 * makes sure the shared preferences are loaded, then on Android 13 and later asks for notification
 * permission unless the stored DenyTwice count is above 2. Any other id creates the app-wide
 * AppOpenManager the first time and leaves an existing one in place.
 */
package app.ads;

import android.os.Build;

import com.lorvivel.statusbariconhider.AppOpenManager;
import com.lorvivel.statusbariconhider.MainActivity;

import app.prefs.PermissionCompat;

import state.AppState;

public final class StartupTask implements Runnable {
    public final int id;
    public final MainActivity activity;

    public StartupTask(MainActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        switch (id) {
            case 0:
                if (AppState.sharedPreferences == null) {
                    // Loaded lazily from the activity's mainActivity context in private mode 0, so
                    // later code in the app can rely on AppState.sharedPreferences being set.
                    AppState.sharedPreferences = activity.mainActivity.getSharedPreferences("sharedPrefName", 0);
                } else {
                    activity.getClass();
                }
                // For example, a stored count of 3 stops further requests, while 2 or less lets
                // the check below run.
                if (AppState.sharedPreferences.getInt("DenyTwice", 0) > 2) {
                    return;
                }
                // Request the notification permission on Android 13 and later
                if (!(Build.VERSION.SDK_INT < 33) && PermissionCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != 0) {
                    // Request code 4000 tags this request so the permission result can be matched
                    // when it returns.
                    PermissionCompat.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 4000);
                }
                return;
            default:
                if (AppState.appOpenManager == null) {
                    // Built from the application object rather than the activity, and created only
                    // when none exists yet.
                    AppState.appOpenManager = new AppOpenManager(activity.getApplication());
                } else {
                    activity.getClass();
                }
                return;
        }
    }
}
