/*
 * Robolectric tests that drive MyService's custom status bar overlay and the NotificationServices
 * listener that fills its icon row. Each test clears MyService's static instance and view and
 * AppState's preferences reference. It then writes the switches the bar needs into the
 * "sharedPrefName" store, and only after that does start() bring the service up through its first
 * accessibility event and initializeOverlays. Assertions read the static floatingView, its child
 * views by id, and the views held by the shadow window manager. Broadcasts, shadow setters and
 * main-looper idling play the part of system events such as clock ticks, battery changes and
 * signal changes.
 */
package com.lorvivel.statusbariconhider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Icon;
import android.os.BatteryManager;
import android.os.Process;
import android.os.UserHandle;
import android.service.notification.StatusBarNotification;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvivel.statusbariconhider.services.MyService;
import com.lorvivel.statusbariconhider.services.NotificationServices;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.shadows.SignalStrengthBuilder;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import state.AppState;

/** The custom status bar overlay that MyService draws, and the notification icons on it. */
@RunWith(RobolectricTestRunner.class)
public class OverlayJobTest {
    /**
     * Application context used for preferences, broadcasts and the package manager shadow in every
     * test.
     */
    private Application app;
    /**
     * The store the service reads; reset() clears it so no key set by an earlier test survives.
     */
    private SharedPreferences prefs;

    @Before
    public void reset() {
        // These statics outlive a single test within one JVM, so nulling them keeps one test's
        // overlay from satisfying another test's assertions.
        MyService.instance = null;
        MyService.floatingView = null;
        // Cleared together with the service statics so no preferences reference left by an earlier
        // test remains.
        AppState.sharedPreferences = null;
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("sharedPrefName", Context.MODE_PRIVATE);
        // commit() writes synchronously, so both switches are already on when start() runs; every
        // test begins from this "effects on, custom bar on" state.
        prefs.edit().clear()
                .putBoolean("isStatusEffectsEnable", true)
                .putBoolean("customStatusBarEnable", true)
                .commit();
        // The system's sticky battery broadcast, which the bar reads for the plugged state.
        app.sendStickyBroadcast(battery(80));
    }

    /** As the host and Start do: the service comes up, sees its first event, then builds the overlays. */
    private MyService start() {
        // The window-state event from a launcher package comes before initializeOverlays, so the
        // service has handled an event before it builds its overlays.
        MyService service = Robolectric.setupService(MyService.class);
        AccessibilityEvent event = new AccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName("com.android.launcher");
        service.onAccessibilityEvent(event);
        service.initializeOverlays();
        // Idling runs whatever the overlay setup posted to the main thread, so views and receivers
        // are ready before any assertion.
        ShadowLooper.idleMainLooper();
        return service;
    }

    /**
     * Builds a discharging, unplugged battery broadcast with only a level and no scale; for
     * example, battery(57) is expected to show as "57%".
     */
    private static Intent battery(int level) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, 0);
    }

    /**
     * Looks up a child of the shared overlay; throws NullPointerException if no overlay has been
     * built.
     */
    private static View find(int id) {
        return MyService.floatingView.findViewById(id);
    }

    @Test
    public void barWindowShowsTheClockInTheChosenFormat() {
        // With 24-hour format on, the clock must match two digits, a colon and two digits, such as
        // "14:05". The stored height of 60 must reach the window's layout params unchanged.
        prefs.edit().putBoolean("isUse24HourFormat", true).putInt("customStatusBarHeight", 60).commit();
        MyService service = start();

        // The shadow of the service's own window manager lists every view added to it and not yet
        // removed.
        ShadowWindowManagerImpl windows = Shadow.extract(service.windowManager);
        assertTrue(windows.getViews().contains(MyService.floatingView));
        assertEquals(60, MyService.floatingView.getLayoutParams().height);
        assertEquals(View.VISIBLE, find(R.id.rl_statusbar).getVisibility());
        TextView clock = (TextView) find(R.id.tv_timecenter);
        assertTrue(clock.getText().toString(), clock.getText().toString().matches("\\d\\d:\\d\\d"));

        // Blanking the clock first proves that the tick broadcast rewrote it, and that the test is
        // not seeing the text set at startup.
        clock.setText("");
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        ShadowLooper.idleMainLooper();
        assertTrue(clock.getText().toString(), clock.getText().toString().matches("\\d\\d:\\d\\d"));
    }

    @Test
    public void serviceEnabledAgainInTheSameProcessShowsTheBarAgain() {
        MyService first = start();
        View old = MyService.floatingView;
        // onDestroy alone does not take the window away here, so the test removes it as the system
        // would.
        first.onDestroy();
        // The system removes the windows of the disabled service.
        first.windowManager.removeView(old);

        // A second service in the same process, with MyService's statics still left from the
        // first, must add a fresh overlay to its own window manager.
        MyService second = start();
        ShadowWindowManagerImpl windows = Shadow.extract(second.windowManager);
        assertTrue(windows.getViews().contains(MyService.floatingView));
    }

    @Test
    public void switchedOffIconIsGoneAndBatteryBroadcastSetsTheLevel() {
        // With the battery icon switched off, the indicator is GONE. It stays GONE after a level
        // change, while the percentage text still follows the broadcast.
        prefs.edit().putBoolean("customIconBattery", false).commit();
        start();
        assertEquals(View.GONE, find(R.id.ll_batteryindicatoricon).getVisibility());

        // sendBroadcast queues delivery on the main looper, so the idle call is what makes the
        // receiver run before the assertions.
        app.sendBroadcast(battery(57));
        ShadowLooper.idleMainLooper();
        assertEquals("57%", ((TextView) find(R.id.tv_batteryprecentage)).getText().toString());
        assertEquals(View.VISIBLE, find(R.id.ll_batterypercentage).getVisibility());
        assertEquals(View.GONE, find(R.id.ll_batteryindicatoricon).getVisibility());
    }

    @Test
    public void oneIconPerPackageAndOngoingSkipped() {
        // false here means ongoing notifications must not get an icon.
        prefs.edit().putBoolean("isShowNonRemovableNotificationIcon", false).commit();
        start();
        // Four posts from three packages must give two icons. The two mail notifications share one
        // icon, chat gets the other, and ongoing music is skipped.
        NotificationServices listener = Robolectric.setupService(NotificationServices.class);
        post(listener, "com.example.mail", 1, false);
        post(listener, "com.example.mail", 2, false); // same package: still one icon
        post(listener, "com.example.chat", 3, false);
        post(listener, "com.example.music", 4, true); // ongoing: skipped with the setting off

        LinearLayout icons = (LinearLayout) find(R.id.ll_notificaitonarea);
        assertEquals(2, icons.getChildCount());
        assertEquals(View.VISIBLE, icons.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, icons.getChildAt(1).getVisibility());
    }

    @Test
    public void notificationsPresentWhenTheBarIsBuiltShowOnceTheListenerStarts() {
        // create() without startCommand: the listener exists but has not been started, so the two
        // notifications registered as active must not reach the bar yet.
        ServiceController<NotificationServices> listener = Robolectric.buildService(NotificationServices.class).create();
        present(listener.get(), "com.example.mail", 1, false);
        present(listener.get(), "com.example.chat", 2, false);
        start();
        LinearLayout icons = (LinearLayout) find(R.id.ll_notificaitonarea);
        assertEquals(0, icons.getChildCount());

        // The host delivers the start that building the bar asked for.
        Intent started = shadowOf(app).getNextStartedService();
        // Building the bar issued a start for NotificationServices, which the shadow application
        // recorded. Replaying that intent through startCommand is what must put the two
        // already-active notifications on the bar.
        assertEquals(NotificationServices.class.getName(), started.getComponent().getClassName());
        listener.withIntent(started).startCommand(0, 1);
        assertEquals(2, icons.getChildCount());
    }

    @Test
    public void simIconsFollowTheSignal() {
        // Dual-SIM display needs both this preference and READ_PHONE_STATE, granted on the next
        // line.
        prefs.edit().putBoolean("customStatusBarDualSimSupport", true).commit();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        MyService service = start();
        // No subscriptions are active yet, so the first SIM slot is hidden.
        assertEquals(View.GONE, find(R.id.ll_simstrength1).getVisibility());

        // Two SIMs come up; the signal change that follows must redraw the SIM icons.
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(2).setSimSlotIndex(1).buildSubscriptionInfo());
        // No looper idle follows this call, so the test relies on the service's signal listener
        // running synchronously and reading the two subscriptions added just before.
        shadowOf(service.telephonyManager).setSignalStrength(SignalStrengthBuilder.newBuilder().build());
        assertEquals(View.VISIBLE, find(R.id.ll_simstrength1).getVisibility());
        assertEquals(View.VISIBLE, find(R.id.ll_simstrength2).getVisibility());
    }

    /**
     * Registers the notification as active, then delivers it to the listener as newly posted.
     */
    private void post(NotificationServices listener, String pkg, int id, boolean ongoing) {
        listener.onNotificationPosted(present(listener, pkg, id, ongoing));
    }

    /** A notification of an installed app that the listener finds active. */
    private StatusBarNotification present(NotificationServices listener, String pkg, int id, boolean ongoing) {
        // An installed app: the package manager knows its icon.
        shadowOf(app.getPackageManager()).setApplicationIcon(pkg, new ColorDrawable(Color.BLUE));
        // setOngoing sets the ongoing flag that separates the music notification in the
        // one-icon-per-package test. The content title simply carries the package name.
        Notification notification = new Notification.Builder(app, "default")
                .setSmallIcon(Icon.createWithBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
                .setContentTitle(pkg)
                .setOngoing(ongoing)
                .build();
        // The tag is null, so only the id tells apart two notifications from one package. Uid, pid
        // and user handle are all those of this process.
        StatusBarNotification sbn = new StatusBarNotification(pkg, pkg, id, null, Process.myUid(), Process.myPid(),
                notification, UserHandle.getUserHandleForUid(Process.myUid()), null, System.currentTimeMillis());
        // Registering it as active makes the shadow's getActiveNotifications return it, which the
        // started-later test depends on.
        shadowOf(listener).addActiveNotification(sbn);
        return sbn;
    }
}
