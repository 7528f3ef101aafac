/*
 * Tests of the launch path: the splash, remote config values copied into AppState, and the main
 * screen with the defaults written on first launch. reset() clears the CoreApp instance registry,
 * the AppState ids and managers, and the recorded analytics events, since all are static and would
 * otherwise carry over between tests in one JVM. launchToMain() is the shared path: launch, wait
 * three seconds of main-looper time, require that the splash finished, then start what it opened
 * and require that it is MainActivity.
 */
package com.lorvivel.statusbariconhider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorvivel.statusbariconhider.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import state.AppState;

/** The app starts (splash, remote config, main screen with first-launch defaults). */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {
    @Before
    public void reset() {
        synchronized (appcore.CoreApp.LOCK) {
            appcore.CoreApp.INSTANCES.clear();
        }
        AppState.mainBannerId = null;
        AppState.detailBannerId = null;
        AppState.finalBannerId = null;
        AppState.detailBackId = null;
        AppState.exitNativeId = null;
        AppState.appOpenAdUnitId = null;
        AppState.appOpenManager = null;
        AppState.sharedPreferences = null;
        // Emptying the recorded events makes index 0 in the first test the first event logged
        // during this launch.
        FirebaseAnalytics.events.clear();
    }

    /** Launches as the host does, waits out the splash and starts what it opened. */
    private static MainActivity launchToMain() throws Exception {
        Activity splash = AppLauncher.launch().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // The splash must finish itself within the three simulated seconds; startNext then takes
        // the activity it started.
        assertTrue(splash.isFinishing());
        Activity next = AppLauncher.startNext(splash);
        assertTrue(next instanceof MainActivity);
        return (MainActivity) next;
    }

    @Test
    public void launchShowsMainScreenWithFirstLaunchDefaultsAndRemoteIds() throws Exception {
        MainActivity main = launchToMain();
        // Remote config: the defaults XML's value reached the ads' holder.
        assertEquals("placeholder/main_banner", AppState.mainBannerId);
        assertEquals("placeholder/exit_native", AppState.exitNativeId);
        assertEquals("Start", ((TextView) main.findViewById(R.id.txtStartBtn)).getText().toString());
        assertEquals("PageView", FirebaseAnalytics.events.get(0).name);

        SharedPreferences prefs = main.getSharedPreferences("sharedPrefName", Activity.MODE_PRIVATE);
        // First-launch defaults: custom bar off, system icons at position 2, height equal to
        // MainActivity.statusBarHeight, accent -1 (opaque white, 0xFFFFFFFF), opaque black
        // background, and details string "~". Each fallback differs from the expected value, so
        // every assertion proves the key was actually written.
        assertFalse(prefs.getBoolean("customStatusBarEnable", true));
        assertEquals(2, prefs.getInt("customStatusBarSysIconPos", -5));
        assertEquals(MainActivity.statusBarHeight, prefs.getInt("customStatusBarHeight", -5));
        assertEquals(-1, prefs.getInt("customStatusBarGlobalAccentColor", 0));
        assertEquals(0xFF000000, prefs.getInt("customStatusBarGlobalBackgroundColor", 0));
        assertEquals("~", prefs.getString("customStatusBarCustomColorDetails", null));

        // 700 ms: the notification prompt (API 33+); 2 s: the app-open manager, once.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("android.permission.POST_NOTIFICATIONS",
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertNotNull(AppState.appOpenManager);
    }

    @Test
    public void secondLaunchKeepsStoredSettings() throws Exception {
        // Values changed after the first launch must not be overwritten with the first-launch
        // defaults when the app launches again.
        MainActivity first = launchToMain();
        first.getSharedPreferences("sharedPrefName", Activity.MODE_PRIVATE).edit()
                .putInt("customStatusBarSysIconPos", 0).putBoolean("customStatusBarEnable", true).commit();
        first.finish();

        MainActivity second = launchToMain();
        SharedPreferences prefs = second.getSharedPreferences("sharedPrefName", Activity.MODE_PRIVATE);
        assertEquals(0, prefs.getInt("customStatusBarSysIconPos", -5));
        assertTrue(prefs.getBoolean("customStatusBarEnable", false));
    }

    @Test
    public void withoutFirebaseAppSplashSkipsRemoteConfigAndStillOpensMain() throws Exception {
        // No provider created: no Firebase app instance, so remote config is skipped.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(AppState.mainBannerId);
        assertTrue(AppLauncher.startNext(splash) instanceof MainActivity);
    }
}
