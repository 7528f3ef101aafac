/*
 * Robolectric tests for the main screen's menu. Before each test, setup clears
 * appcore.CoreApp.INSTANCES (under CoreApp.LOCK), the ad fields in AppState and the recorded
 * analytics events, then launches from the splash screen to MainActivity. Tests click the cards,
 * the popup menu rows, System, the demo notification button and back. They then check the intents
 * started, the newest entry in FirebaseAnalytics.events, toasts, the posted notification and the
 * exit dialog. Each started intent is read with getNextStartedActivity, which consumes it, so
 * later checks only see intents started afterwards.
 */
package com.lorvivel.statusbariconhider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorvivel.statusbariconhider.activity.BatteryBarActivity;
import com.lorvivel.statusbariconhider.activity.CustomStatusBarActivity;
import com.lorvivel.statusbariconhider.activity.GestureActivity;
import com.lorvivel.statusbariconhider.activity.IndicatorActivity;
import com.lorvivel.statusbariconhider.activity.TickerTextActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import remote.NativeAdHandle;
import state.AppState;

/** The main screen's menu: cards, popup rows, System, the demo notification, the exit sheet. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuJobTest {
    private MainActivity main;

    @Before
    public void launchToMain() throws Exception {
        // Clearing while holding CoreApp.LOCK keeps the clear from interleaving with other code
        // that synchronises on the same lock.
        synchronized (appcore.CoreApp.LOCK) {
            appcore.CoreApp.INSTANCES.clear();
        }
        AppState.mainBannerId = null;
        AppState.exitNativeId = null;
        AppState.appOpenManager = null;
        FirebaseAnalytics.events.clear();
        Activity splash = AppLauncher.launch().get();
        // Three seconds on the splash for its delayed start of main, then three more on main so
        // its start-up work has run before the test begins.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        main = (MainActivity) AppLauncher.startNext(splash);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        shadowOf(main).clearNextStartedActivities(); // the start-up notification prompt
    }

    private FirebaseAnalytics.Event lastEvent() {
        // Takes the newest recorded event. The list must not be empty, or get() throws.
        return FirebaseAnalytics.events.get(FirebaseAnalytics.events.size() - 1);
    }

    @Test
    public void cardsLogTheirMainEventAndOpenTheirScreens() {
        int[] cards = {R.id.cardBatteryBar, R.id.cardIndicators, R.id.cardTickerText, R.id.cardStatusBar,
                R.id.cardGestures};
        Class<?>[] screens = {BatteryBarActivity.class, IndicatorActivity.class, TickerTextActivity.class,
                CustomStatusBarActivity.class, GestureActivity.class};
        String[] buttons = {"Battery Bar", "Indicators", "Ticker Text", "Status Bar", "Gestures"};
        // Each card must start its own screen and log a "Main" event whose Button parameter names
        // the card. Because getNextStartedActivity consumes the intent, each round sees only its
        // own card's start.
        for (int i = 0; i < cards.length; i++) {
            main.findViewById(cards[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertEquals("Main", lastEvent().name);
            assertEquals(buttons[i], lastEvent().params.getString("Button"));
        }
    }

    private Intent clickPopupRow(int row) {
        // The menu icon opens a PopupWindow. Clicking a row must dismiss it and start one
        // activity, whose intent is returned.
        main.findViewById(R.id.imgMenu).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(row).performClick();
        assertFalse(popup.isShowing());
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void popupRowsRateShareAndOpenPolicy() {
        String pkg = main.getPackageName();
        Intent rate = clickPopupRow(R.id.txtRateUs);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate opens a market: details URI for the app's own package.
        assertEquals("market://details?id=" + pkg, rate.getDataString());

        Intent chooser = clickPopupRow(R.id.txtShareApp);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share wraps an ACTION_SEND intent in a chooser. The text carries the app name and the
        // store link for this package.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains(main.getString(R.string.app_name)));
        assertTrue(text.contains("https://play.google.com/store/apps/details?id=" + pkg));

        Intent policy = clickPopupRow(R.id.txtPolicy);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(main.getString(R.string.privacy_policy), policy.getDataString());
    }

    @Test
    public void systemOpensDemoModeOrSaysDeviceNotSupported() {
        // With checkActivities on, starting an intent that nothing resolves throws
        // ActivityNotFoundException. The click then shows "Device Not Supported" and starts
        // nothing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.findViewById(R.id.system).performClick();
        assertEquals("Main", lastEvent().name);
        assertEquals("System Status Bar", lastEvent().params.getString("Button"));
        assertEquals("Device Not Supported", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        ComponentName demoMode = new ComponentName("com.android.systemui", "com.android.systemui.DemoMode");
        // Once the DemoMode component is registered, the same click starts it directly.
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(demoMode);
        main.findViewById(R.id.system).performClick();
        assertEquals(demoMode, shadowOf(main).getNextStartedActivity().getComponent());
    }

    @Test
    public void demoNotificationIsPostedOnItsChannel() {
        main.findViewById(R.id.demoNotification).performClick();
        NotificationManager manager = main.getSystemService(NotificationManager.class);
        // The demo notification is posted with id 1 on the tutorialspoint_01 channel, which must
        // exist in the manager.
        Notification notification = shadowOf(manager).getNotification(1);
        assertNotNull(notification);
        assertEquals("tutorialspoint_01", notification.getChannelId());
        assertNotNull(manager.getNotificationChannel("tutorialspoint_01"));
        assertEquals("sample notification", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void backWithLoadedNativeAdShowsExitSheetThenCancelOrExit() {
        // The native ad is loaded during launch. Back then shows an exit sheet filled with that
        // ad's headline, body and call to action instead of finishing.
        NativeAdHandle ad = (NativeAdHandle) main.nativeAd;
        assertNotNull(ad);
        main.onBackPressed();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals(ad.remote.headline, ((TextView) sheet.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(ad.remote.body, ((TextView) sheet.findViewById(R.id.ad_body)).getText().toString());
        assertEquals(ad.remote.callToAction,
                ((TextView) sheet.findViewById(R.id.ad_call_to_action)).getText().toString());

        // Cancel closes the sheet and keeps the activity running. A second back followed by Exit
        // finishes it.
        sheet.findViewById(R.id.cancel).performClick();
        assertFalse(sheet.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backWithoutNativeAdFinishes() {
        // With no native ad, back finishes straight away, and any latest dialog is not showing.
        main.nativeAd = null;
        main.onBackPressed();
        assertTrue(main.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !dialog.isShowing());
    }
}
