/*
 * Robolectric tests of the app's ads and page-view logging: the banner id each screen shows, Back
 * on a detail screen showing an interstitial before the screen finishes, a return from the
 * background showing the app-open ad once and loading a new one, and one PageView per opened
 * screen. reset clears the static ad state and the recorded events first. openMain reaches
 * MainActivity through the launcher, and the helpers read results from the view tree, the events
 * and the log.
 */
package com.lorvivel.statusbariconhider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorvivel.statusbariconhider.activity.BatteryBarActivity;
import com.lorvivel.statusbariconhider.activity.ChangeStatusBarColorActivity;
import com.lorvivel.statusbariconhider.activity.CustomStatusBarActivity;
import com.lorvivel.statusbariconhider.activity.GestureActivity;
import com.lorvivel.statusbariconhider.activity.GestureOperationActivity;
import com.lorvivel.statusbariconhider.activity.IndicatorActivity;
import com.lorvivel.statusbariconhider.activity.IndicatorStyleActivity;
import com.lorvivel.statusbariconhider.activity.PermissionActivity;
import com.lorvivel.statusbariconhider.activity.StatusBarThemeActivity;
import com.lorvivel.statusbariconhider.activity.TickerTextActivity;
import com.lorvivel.statusbariconhider.activity.TickerTextStyleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import remote.OpenAdHandle;
import state.AppState;

/** Banners, the back interstitial, the app-open ad and the page-view events, through the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdsJobTest {
    @Before
    public void reset() {
        // These fields are all static, so without clearing them one test's manager, show flag,
        // remote ids and logged events would carry into the next.
        FirebaseAnalytics.events.clear();
        AppState.appOpenManager = null;
        // isShowingAd lives on the class, not on the manager, so nulling appOpenManager alone
        // would leave it set.
        AppOpenManager.isShowingAd = false;
        AppState.mainBannerId = null;
        AppState.detailBannerId = null;
        AppState.finalBannerId = null;
        AppState.detailBackId = null;
        AppState.exitNativeId = null;
        AppState.appOpenAdUnitId = null;
    }

    @Test
    public void eachScreenShowsTheBannerOfItsIdFromAppState() {
        // Ids that remote config might have delivered, unlike the bundled fallbacks.
        AppState.mainBannerId = "remote/main";
        AppState.detailBannerId = "remote/detail";
        AppState.finalBannerId = "remote/final";
        @SuppressWarnings("unchecked")
        Class<? extends Activity>[] screens = new Class[] {MainActivity.class, BatteryBarActivity.class,
                ChangeStatusBarColorActivity.class, CustomStatusBarActivity.class, GestureActivity.class, GestureOperationActivity.class,
                IndicatorActivity.class, IndicatorStyleActivity.class, PermissionActivity.class,
                StatusBarThemeActivity.class, TickerTextActivity.class, TickerTextStyleActivity.class};
        // ids[i] is the id suffix expected on screens[i], e.g. "final" for
        // ChangeStatusBarColorActivity gives "Banner ad: remote/final".
        String[] ids = {"main", "detail", "final", "detail", "detail", "final", "detail", "final", "detail", "final",
                "detail", "final"};
        for (int i = 0; i < screens.length; i++) {
            Activity screen = Robolectric.buildActivity(screens[i]).setup().get();
            ShadowLooper.idleMainLooper();
            String banner = bannerText(screen.getWindow().getDecorView());
            // The screen's simple name is the failure message, so a mismatch says which screen it
            // was.
            assertEquals(screens[i].getSimpleName(), "Banner ad: remote/" + ids[i], banner);
        }
    }

    @Test
    public void backOnADetailScreenShowsItsInterstitialThenLeaves() throws Exception {
        MainActivity main = openMain();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the app-open manager exists
        main.findViewById(R.id.cardBatteryBar).performClick();
        BatteryBarActivity screen = (BatteryBarActivity) AppLauncher.startNext(main);
        ShadowLooper.idleMainLooper();
        assertNotNull(screen.bannerAds);

        screen.onBackPressed();
        // Back leaves the screen open while the interstitial is marked as showing.
        assertFalse(screen.isFinishing());
        assertTrue(AppState.appOpenManager.isInterstitialShowing);

        ShadowLooper.idleMainLooper();
        // After the posted ad work runs, the screen is finishing, its banner reference is cleared
        // and the interstitial no longer shows.
        assertTrue(screen.isFinishing());
        assertNull(screen.bannerAds);
        assertFalse(AppState.appOpenManager.isInterstitialShowing);
    }

    @Test
    public void returningToTheAppShowsTheAppOpenAdOnce() throws Exception {
        // The providers are created by hand, and MainActivity is built directly, so the test keeps
        // its controller to drive pause, stop and restart.
        AppLauncher.createProviders();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // StartupTask 1 creates the manager; its first onStart only loads an ad.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        AppOpenManager manager = AppState.appOpenManager;
        // The first loaded ad is kept, to check later that showing it leads to a different one
        // being loaded.
        OpenAdHandle loaded = manager.appOpenAd;
        assertNotNull(loaded);
        assertEquals(0, shows());

        // To the background (the process stops 700 ms after the last activity), then back.
        main.pause().stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The 1 s idle is past the 700 ms stop delay, so this resume is a return from the
        // background and the ad starts showing.
        main.restart().resume();
        assertTrue(AppOpenManager.isShowingAd);

        ShadowLooper.idleMainLooper();
        assertFalse(AppOpenManager.isShowingAd);
        assertEquals(1, shows());
        assertNotNull(manager.appOpenAd);
        assertNotSame(loaded, manager.appOpenAd);
    }

    @Test
    public void openingAScreenLogsItsPageView() throws Exception {
        MainActivity main = openMain();
        assertEquals("Main", lastPage());
        main.findViewById(R.id.cardBatteryBar).performClick();
        AppLauncher.startNext(main);
        assertEquals("Battery Bar", lastPage());
    }

    private static MainActivity openMain() throws Exception {
        // Idling 4 s lets the launcher screen's delayed work run and request the next activity,
        // which startNext builds and casts to MainActivity.
        Activity splash = AppLauncher.launch().get();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        return (MainActivity) AppLauncher.startNext(splash);
    }

    /**
     * Depth-first search for the first AdBannerView, whose first child is read as a TextView;
     * returns null when the tree holds none.
     */
    private static String bannerText(View view) {
        if (view instanceof banner.AdBannerView) {
            return ((TextView) ((ViewGroup) view).getChildAt(0)).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = bannerText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    private static String lastPage() {
        String page = null;
        // Every PageView overwrites page, so the result is the latest page logged, or null when
        // none was.
        for (FirebaseAnalytics.Event event : FirebaseAnalytics.events) {
            if (event.name.equals("PageView")) {
                page = event.params.getString("Page");
            }
        }
        return page;
    }

    private static long shows() {
        // Counts the AppOpenManager log lines that record the ad being shown full screen.
        return ShadowLog.getLogsForTag("AppOpenManager").stream()
                .filter(log -> log.msg.equals("onAdShowedFullScreenContent")).count();
    }
}
