/*
 * Robolectric tests that drive the ticker feature through its screens and services, checking what
 * lands in shared preferences and what appears in MyService's overlay windows. The settings test
 * walks from the splash screen to the ticker text screen, then changes speed, colour, line count
 * and style. It checks each stored value and the label shown beside it. The other tests turn on
 * the overlay through a window event, post notifications straight to NotificationServices, and
 * follow the TickerViewGroup that appears, queues, answers a tap and leaves. The static fields in
 * AppState and MyService are shared with the app and cleared before each test.
 */
package com.lorvivel.statusbariconhider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Process;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import com.jaygoo.widget.RangeSeekBar;
import com.lorvivel.statusbariconhider.activity.TickerTextActivity;
import com.lorvivel.statusbariconhider.activity.TickerTextStyleActivity;
import com.lorvivel.statusbariconhider.services.MyService;
import com.lorvivel.statusbariconhider.services.NotificationServices;
import com.lorvivel.statusbariconhider.view.TickerViewGroup;

import app.picker.adapters.TickerViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.concurrent.TimeUnit;

import state.AppState;

/** The ticker text screen, its style picker, and the ticker of new notifications. */
@RunWith(RobolectricTestRunner.class)
public class TickerJobTest {
    /**
     * The test application, used for resources, strings, preferences, notification building and
     * reading which activity was started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * AppState and MyService keep static references, so each test resets them and never reuses a
     * preference object, service or floating view left by an earlier test.
     */
    @Before
    public void reset() {
        AppState.sharedPreferences = null;
        MyService.instance = null;
        MyService.floatingView = null;
    }

    /**
     * Lets four seconds of posted work run on the main looper before taking the activity the
     * splash started, then opens the ticker screen from MainActivity's card.
     */
    private TickerTextActivity openTickerScreen() throws Exception {
        Activity splash = AppLauncher.launch().get();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        MainActivity main = (MainActivity) AppLauncher.startNext(splash);
        main.tickerTextCard.performClick();
        return (TickerTextActivity) AppLauncher.startNext(main);
    }

    /**
     * Sends one touch event at x, halfway down the view, and recycles it after dispatch because
     * obtain() takes it from a shared pool.
     */
    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Relies on ShadowDialog.getLatestDialog returning the dialog this click opened, and fails at
     * once if it is not showing.
     */
    private static Dialog clickForDialog(View row) {
        row.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void screenStoresSpeedColourModeMaxLinesAndStyle() throws Exception {
        TickerTextActivity screen = openTickerScreen();
        SharedPreferences prefs = AppState.sharedPreferences;

        // Drag the speed thumb to the middle of the 100..3000 ms bar.
        RangeSeekBar bar = screen.speedSeekBar;
        // The usable track is the width minus padding and 10 dp at each end. With density 1, r is
        // 10 px.
        float r = 10 * app.getResources().getDisplayMetrics().density;
        float start = bar.getPaddingLeft() + r;
        float length = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight() - 2 * r;
        assertTrue(length > 0);
        // Down at a quarter, move at a third, up at half. The expected 1550 is 100 + (3000 - 100)
        // / 2, so only the thumb's final position counts.
        touch(bar, MotionEvent.ACTION_DOWN, start + length / 4);
        touch(bar, MotionEvent.ACTION_MOVE, start + length / 3);
        touch(bar, MotionEvent.ACTION_UP, start + length / 2);
        assertEquals(1550, prefs.getInt("tickerAnimationSpeed", 0));
        assertEquals("1.55 Sec", screen.speedText.getText().toString());

        // Text colour: "match the current app" is staged, then stored by OK, and its label shown.
        Dialog colour = clickForDialog(screen.textColorLayout);
        colour.findViewById(R.id.matchAppRadio).performClick();
        // Picking the radio alone stores nothing, because the key still reads its default 0 until
        // OK is pressed.
        assertEquals(0, prefs.getInt("tickerTextColor", 0));
        colour.findViewById(R.id.btnOk).performClick();
        assertEquals(1, prefs.getInt("tickerTextColor", 0));
        assertEquals(app.getString(R.string.match_current_app), screen.textColorText.getText().toString());

        // Max lines: the RadioGridGroup stages 3 through RadioGridCheckedListener 0, Done stores it.
        Dialog lines = clickForDialog(screen.maxTickerLayout);
        lines.findViewById(R.id.threeLine).performClick();
        lines.findViewById(R.id.txtDone).performClick();
        // The default 1 differs from the expected 3, so the assertion fails if Done stored
        // nothing.
        assertEquals(3, prefs.getInt("tickerTextMaxLine", 1));
        assertEquals("3", screen.maxLineText.getText().toString());

        // Style: the row opens the five styles; a tap on "Fade" stores it and returns its name.
        screen.tickerStyleLayout.performClick();
        TickerTextStyleActivity styles = (TickerTextStyleActivity) AppLauncher.startNext(screen);
        assertEquals(5, styles.styleRecyclerView.getAdapter().getItemCount());
        // A repeating sample steps, once its window has focus, only while it is attached.
        styles.getWindow().getDecorView().dispatchWindowFocusChanged(true);
        TickerViewGroup sample = ((TickerViewHolder) styles.styleRecyclerView.findViewHolderForAdapterPosition(0)).tickerView;
        ViewGroup row = (ViewGroup) sample.getParent();
        assertTrue(sample.cycleHandler.hasCallbacks(sample.cycleRunnable));
        // Detaching the sample must drop its pending cycle callback, and reattaching must post it
        // again.
        row.removeView(sample);
        assertFalse(sample.cycleHandler.hasCallbacks(sample.cycleRunnable));
        row.addView(sample);
        assertTrue(sample.cycleHandler.hasCallbacks(sample.cycleRunnable));
        // Row 2 is the third of the five styles and is stored both as index 2 and by name.
        styles.styleRecyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(2, prefs.getInt("tickerTextStyle", 0));
        assertEquals("Fade", prefs.getString("tickerSelectedTextStyle", null));
        assertTrue(styles.isFinishing());
        // Robolectric does not deliver the finished activity's result by itself, so it is passed
        // to the ticker screen by hand.
        Intent result = shadowOf(styles).getResultIntent();
        shadowOf(screen).receiveResult(new Intent(screen, TickerTextStyleActivity.class),
                shadowOf(styles).getResultCode(), result);
        assertEquals("Fade", screen.animationNameText.getText().toString());
    }

    /** Starts the accessibility service as the system does, then builds the overlays as Start does. */
    private MyService startOverlay(boolean tickerOn) {
        // Written with commit(), so the values are on disk before the service reads them. With
        // tickerOn false, the ticker stays off.
        app.getSharedPreferences("sharedPrefName", Context.MODE_PRIVATE).edit()
                .putBoolean("isStatusEffectsEnable", true).putBoolean("enableTickerText", tickerOn).commit();
        MyService service = Robolectric.setupService(MyService.class);
        // A window change from a launcher package is what the service is given before the overlays
        // are built.
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName("com.android.launcher");
        service.onAccessibilityEvent(event);
        MyService.instance.initializeOverlays();
        return service;
    }

    /**
     * Each call sets up a fresh listener, registers the notification as active and calls
     * onNotificationPosted directly. Every post uses id 1 and channel "mail", so the tests tell
     * notifications apart by package.
     */
    private void post(String pkg, String title, String text, PendingIntent contentIntent) {
        Notification notification = new Notification.Builder(app, "mail")
                .setSmallIcon(R.drawable.ic_alarm_ios).setContentTitle(title).setContentText(text)
                .setContentIntent(contentIntent).build();
        StatusBarNotification sbn = new StatusBarNotification(pkg, pkg, 1, null,
                Process.myUid(), 0, notification, Process.myUserHandle(), null, System.currentTimeMillis());
        NotificationServices listener = Robolectric.setupService(NotificationServices.class);
        shadowOf(listener).addActiveNotification(sbn);
        listener.onNotificationPosted(sbn);
    }

    /** The top ticker row in the service's windows, or null when no window shows one. */
    private static TickerViewGroup tickerOnScreen(MyService service) {
        // Only the last child of each root view group is checked, and the first ticker found is
        // returned.
        ShadowWindowManagerImpl windows = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
        for (View window : windows.getViews()) {
            if (window instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) window;
                View top = group.getChildAt(group.getChildCount() - 1);
                if (top instanceof TickerViewGroup) {
                    return (TickerViewGroup) top;
                }
            }
        }
        return null;
    }

    /**
     * Joins the text of the visible lines only, so hidden spare lines do not count.
     */
    private static String shownText(TickerViewGroup ticker) {
        StringBuilder shown = new StringBuilder();
        for (TextView line : ticker.textViews) {
            if (line.getVisibility() == View.VISIBLE) {
                shown.append(line.getText());
            }
        }
        return shown.toString();
    }

    @Test
    public void postedNotificationRunsInTheTickerWindowWithItsSettingsThenGoes() {
        MyService service = startOverlay(true);
        // These are set after the overlays are built, yet the ticker uses them, so they are read
        // when the notification is posted.
        AppState.sharedPreferences.edit().putInt("tickerAnimationSpeed", 1500)
                .putInt("tickerBackgroundColor", Color.BLUE).putInt("tickerAccentColor", Color.YELLOW).commit();
        post("com.example.mail", "Mail", "Lunch at noon", null);
        TickerViewGroup ticker = tickerOnScreen(service);
        assertNotNull(ticker);
        assertEquals("Mail : Lunch at noon", shownText(ticker));
        assertEquals(Color.BLUE, ((ColorDrawable) ticker.getBackground()).getColor());
        assertEquals(Color.YELLOW, ticker.textViews.get(0).getCurrentTextColor());
        assertEquals(ticker, ticker.appIcon.getParent());
        assertNotNull(ticker.appIcon.getDrawable());
        View window = ticker.getRootView();
        assertNotNull(window.getParent());
        // One line at 1500 ms: still running at 1.4 s, gone after 1.6 s.
        ShadowLooper.idleMainLooper(1400, TimeUnit.MILLISECONDS);
        assertEquals(ticker, tickerOnScreen(service));
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertNull(tickerOnScreen(service));
        assertNull(window.getParent());
    }

    @Test
    public void queuedNotificationsFollowOneAnother() {
        MyService service = startOverlay(true);
        post("com.example.mail", "Mail", "Lunch at noon", null);
        post("com.example.chat", "Chat", "On my way", null);
        // The second post waits in a queue while the first is shown.
        assertEquals("Mail : Lunch at noon", shownText(tickerOnScreen(service)));
        // At the default speed, each ticker is gone within a second and the next one takes its
        // place.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("Chat : On my way", shownText(tickerOnScreen(service)));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(tickerOnScreen(service));
    }

    @Test
    public void tapOnTickerSendsTheContentIntentAndShowsTheNextAtOnce() {
        MyService service = startOverlay(true);
        Intent open = new Intent(app, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        post("com.example.mail", "Mail", "Lunch at noon", PendingIntent.getActivity(app, 0, open, PendingIntent.FLAG_IMMUTABLE));
        post("com.example.chat", "Chat", "On my way", null);
        // The tap comes at 500 ms, while the first ticker, due to end at 900 ms, is still running.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        tickerOnScreen(service).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The next ticker runs its own 900 ms, past the moment the tapped one would have ended.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals("Chat : On my way", shownText(tickerOnScreen(service)));
        // A notification posted right after the last ticker is tapped away shows at once.
        tickerOnScreen(service).performClick();
        post("com.example.news", "News", "Rain today", null);
        assertEquals("News : Rain today", shownText(tickerOnScreen(service)));
    }

    @Test
    public void tickerOffAddsNothing() {
        // With enableTickerText false, posting a notification must add no ticker to any window.
        MyService service = startOverlay(false);
        post("com.example.mail", "Mail", "Lunch at noon", null);
        assertNull(tickerOnScreen(service));
    }
}
