/*
 * Robolectric tests that drive the gesture feature end to end. resetDevice clears the service and
 * overlay static fields and the "sharedPrefName" preferences before each test, because these can
 * outlive a test. Each test either walks the app's screens (splash, main, gestures screen,
 * operation picker) or writes operation codes straight into the preferences. It then brings the
 * accessibility service up with start(), finds the gesture area window with gestureArea(), and
 * feeds it synthetic events through touch, tap and fling. Results are read from the shadow
 * service's performed global actions, stream volumes, system brightness settings and the window
 * manager's view list. Delayed callbacks only fire when a test advances the main looper by a fixed
 * span.
 */
package com.lorvivel.statusbariconhider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvivel.statusbariconhider.activity.GestureOperationActivity;
import com.lorvivel.statusbariconhider.services.MyService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.concurrent.TimeUnit;

import app.indicator.GestureOverlay;
import state.AppState;

/** The gesture settings, the operation picker, and the gestures on the status bar. */
@RunWith(RobolectricTestRunner.class)
public class GestureJobTest {
    private SharedPreferences prefs;

    @Before
    public void reset() {
        // IndicatorJobTest's setup calls the same static helper, so both classes start every test
        // from the same cleared state.
        prefs = resetDevice();
    }

    /** Clears the service's and the app's static state and the settings; sends the sticky battery broadcast. */
    static SharedPreferences resetDevice() {
        // Static fields can persist between tests run in the same process, so each one the service
        // and overlays use is set back to null before the next service is created.
        MyService.instance = null;
        MyService.floatingView = null;
        GestureOverlay.sliderView = null;
        GestureOverlay.toggleView = null;
        AppState.sharedPreferences = null;
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("sharedPrefName", Context.MODE_PRIVATE);
        // commit() writes synchronously, so the clear has finished before the test seeds its own
        // values.
        prefs.edit().clear().commit();
        // The system's sticky battery broadcast, which the service's battery bar reads.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80));
        // Returns the preferences file that the tests seed before starting the service and read
        // back after UI actions.
        return prefs;
    }

    @Test
    public void homePickedForDoubleTapIsShownAndADoubleTapOnTheBarGoesHome() throws Exception {
        Activity splash = AppLauncher.launch().get();
        // Advancing four seconds lets the splash screen's delayed hand-off to the main screen run
        // before startNext looks for it.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Activity main = AppLauncher.startNext(splash);
        main.findViewById(R.id.cardGestures).performClick();
        Activity gestures = AppLauncher.startNext(main);
        // Turns gestures on from the screen itself, unlike the later tests, which write
        // isGestureEnable straight into the preferences.
        gestures.findViewById(R.id.enableGesture).performClick();

        // Tapping the double-tap row starts the operation picker for a result; pick() plays that
        // picker and delivers its result back to this screen.
        gestures.findViewById(R.id.layoutDoubleTap).performClick();
        pick(gestures, "Home");

        // The "Home" row is stored as code 6. The toggle indicator test relies on this same code.
        assertEquals(6, prefs.getInt("doubleTapOperation", 0));
        ImageView icon = gestures.findViewById(R.id.doubleTapIcon);
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(R.drawable.ic_home_func, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // Seeding long press (7, Recent) and swipe right (11, Expand Notification) means a wrongly
        // recognised gesture would show up as an extra or different global action.
        prefs.edit().putInt("longPressOperation", 7).putInt("swipeRightOperation", 11).commit();
        MyService service = start();
        View area = gestureArea(service);
        // Two taps 100 ms apart form a double tap. The one-second idle then lets any pending
        // single-tap or long-press timer fire, so a stray action would appear in the list.
        tap(area);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        tap(area);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(AccessibilityService.GLOBAL_ACTION_HOME, (int) lastAction(service));
        // Exactly one action shows that neither tap was also run as a single tap or a long press.
        assertEquals(1, shadowOf(service).getGlobalActionsPerformed().size());
        // The double tap leaves no long press (Recents) behind, and the next fling runs its own operation.
        fling(area);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS, (int) lastAction(service));
        assertEquals(2, shadowOf(service).getGlobalActionsPerformed().size());

        // Reset asks for confirmation in a dialog. txtDone confirms it and clears every stored
        // operation back to 0, shown as "Disable".
        gestures.findViewById(R.id.resetBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtDone).performClick();
        // The default of -1 separates a stored 0 from a key that was removed.
        assertEquals(0, prefs.getInt("doubleTapOperation", -1));
        assertEquals(View.GONE, icon.getVisibility());
        assertEquals("Disable", ((TextView) gestures.findViewById(R.id.txtDoubleTapOperation)).getText().toString());
        tap(area);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        tap(area);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The count stays at 2 (Home and Notifications), so a double tap with its operation reset
        // to 0 performs nothing.
        assertEquals(2, shadowOf(service).getGlobalActionsPerformed().size());
    }

    @Test
    public void singleTapWaitsOutTheDoubleTapLongPressAndFlingRunTheirOwn() {
        prefs.edit().putBoolean("isGestureEnable", true)
                .putInt("singleTapOperation", 5)      // Back
                .putInt("longPressOperation", 7)      // Recent
                .putInt("swipeRightOperation", 11)    // Expand Notification
                .commit();
        MyService service = start();
        View area = gestureArea(service);

        tap(area);
        // After 300 ms nothing has run yet, but after another 100 ms Back has. So the single tap
        // waits out a double-tap window of more than 300 ms and at most 400 ms before acting.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertNull(lastAction(service));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(AccessibilityService.GLOBAL_ACTION_BACK, (int) lastAction(service));

        // The finger stays down at the same x for a full second before lifting, which is long
        // enough to count as a long press and run Recent.
        long down = SystemClock.uptimeMillis();
        touch(area, MotionEvent.ACTION_DOWN, 100, down, down);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        touch(area, MotionEvent.ACTION_UP, 100, down, SystemClock.uptimeMillis());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(AccessibilityService.GLOBAL_ACTION_RECENTS, (int) lastAction(service));

        fling(area);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS, (int) lastAction(service));
        // The lift of the fling is not also taken as a single tap (Back).
        assertEquals(3, shadowOf(service).getGlobalActionsPerformed().size());
    }

    @Test
    public void eachVolumeOperationOfTheListChangesTheStreamItNames() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        prefs.edit().putBoolean("isGestureEnable", true).commit();
        // Only gestures are enabled here, so the single tap below runs whatever the picker stores.
        MyService service = start();
        View area = gestureArea(service);
        AudioManager audio = (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
        String[] labels = {"Toggle ring volume", "Toggle Notification volume", "Toggle alarm volume",
                "Toggle voice call volume"};
        int[] streams = {AudioManager.STREAM_RING, AudioManager.STREAM_NOTIFICATION, AudioManager.STREAM_ALARM,
                AudioManager.STREAM_VOICE_CALL};
        // Each round opens the picker with type 1, picks one volume row, then taps once. The
        // snapshots taken before and after show which streams the tap changed.
        for (int i = 0; i < labels.length; i++) {
            int[] before = volumes(audio, streams);
            Activity picker = Robolectric.buildActivity(GestureOperationActivity.class,
                    new Intent().putExtra("type", 1)).setup().get();
            // From the second round on, the row chosen in the previous round must carry the
            // gesture_selected background, so the picker marks the stored choice when it opens.
            if (i > 0) {
                View stored = row(picker.findViewById(R.id.operationRecycler), labels[i - 1]);
                assertEquals(R.drawable.gesture_selected, shadowOf(stored.getBackground()).getCreatedFromResId());
            }
            row(picker.findViewById(R.id.operationRecycler), labels[i]).performClick();
            tap(area);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            int[] after = volumes(audio, streams);
            for (int s = 0; s < streams.length; s++) {
                // The expected value is true only when s equals i. For example, in round 2
                // ("Toggle alarm volume") only STREAM_ALARM may change, and ring, notification and
                // voice call must keep their volumes.
                assertEquals(labels[i] + " / stream " + streams[s], s == i, before[s] != after[s]);
            }
        }
    }

    @Test
    public void slowDragSetsTheBrightnessFromTheFingerPositionAndAFastFlingDoesNot() {
        prefs.edit().putBoolean("customStatusBarEnable", true).putBoolean("isDragToBrightness", true)
                .putBoolean("sliderIndicatorEnable", true).commit();
        MyService service = start();
        View area = gestureArea(service);
        // A fast fling must not count as a brightness drag. With the default of -1, any write to
        // screen_brightness would fail the assertion below.
        fling(area);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(-1, Settings.System.getInt(service.getContentResolver(), "screen_brightness", -1));

        int width = service.getResources().getDisplayMetrics().widthPixels;
        long down = SystemClock.uptimeMillis();
        touch(area, MotionEvent.ACTION_DOWN, 10, down, down);
        // Moves of 20 px every 200 ms of event time (x = 30, 50, 70, 90) make a slow drag. The
        // slider window must already be showing before the finger lifts.
        for (int i = 1; i <= 4; i++) {
            touch(area, MotionEvent.ACTION_MOVE, 10 + 20 * i, down, down + 200 * i);
        }
        assertTrue(((ShadowWindowManagerImpl) Shadow.extract(service.windowManager)).getViews()
                .contains(GestureOverlay.sliderView));
        // The lift is at half the screen width, and the brightness comes from the lift position as
        // a fraction of the width, scaled to 0–255.
        touch(area, MotionEvent.ACTION_UP, width / 2, down, down + 1000);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // Worked example: with a width of 320, width/2 is 160, and 255f * 160 / 320 = 127.5, which
        // truncates to 127. With an odd width of 321, integer division gives 160 and the result is
        // 127.1, which is again 127.
        assertEquals((int) (255f * (width / 2) / width),
                Settings.System.getInt(service.getContentResolver(), "screen_brightness", -1));
        // Mode 0 is Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, so the drag also switches off
        // automatic brightness.
        assertEquals(0, Settings.System.getInt(service.getContentResolver(), "screen_brightness_mode", -1));
        // The drag performs no global action, so it is not also taken as a swipe or tap.
        assertTrue(shadowOf(service).getGlobalActionsPerformed().isEmpty());
    }

    @Test
    public void toggleIndicatorShowsTheActionThenGoesAwayAndTheGestureVibrates() {
        // Swipe right is set to 6 (Home), so the toggle indicator should show the home icon.
        prefs.edit().putBoolean("isGestureEnable", true).putInt("swipeRightOperation", 6)
                .putBoolean("enableToggleIndicator", true).putBoolean("isVibrateWhileGesture", true).commit();
        MyService service = start();
        View area = gestureArea(service);
        ShadowWindowManagerImpl windows = Shadow.extract(service.windowManager);
        fling(area);

        // The toggle window is added during the fling itself, before any looper time passes.
        View toggle = GestureOverlay.toggleView;
        assertNotNull(toggle);
        assertTrue(windows.getViews().contains(toggle));
        ImageView icon = toggle.findViewById(R.id.iv_icon);
        assertEquals(R.drawable.ic_home_func, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertTrue(shadowOf((Vibrator) service.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());

        // After two seconds the indicator has removed its window and cleared the static reference.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(GestureOverlay.toggleView);
        assertFalse(windows.getViews().contains(toggle));
    }

    /** Picks the row with this label in the operation picker the screen asked for, and hands the result back. */
    private static void pick(Activity screen, String label) {
        // Reads the intent the screen started for a result, so the picker is built with the same
        // extras, such as which gesture it edits.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(GestureOperationActivity.class, request.intent).setup().get();
        row(picker.findViewById(R.id.operationRecycler), label).performClick();
        // Choosing a row must finish the picker. Its result code and intent are then delivered to
        // the screen as if the picker had returned.
        assertTrue(picker.isFinishing());
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
    }

    /**
     * Searches only the list's current child views, matching each row's operationName text;
     * contentEquals compares the CharSequence directly. If no row matches, an AssertionError is
     * thrown, so a mistyped label fails loudly instead of returning null.
     */
    private static View row(ViewGroup list, String label) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.operationName);
            if (label.contentEquals(name.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + label);
    }

    /** As the host and Start do: the service comes up, sees its first event, then builds the overlays. */
    static MyService start() {
        // setupService creates the service and runs its onCreate. One launcher window-state event
        // is delivered before the overlays are built, in the order the existing comment above
        // describes.
        MyService service = Robolectric.setupService(MyService.class);
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName("com.android.launcher");
        service.onAccessibilityEvent(event);
        service.initializeOverlays();
        // Runs work the service posted while building its overlays, so their windows are in place
        // before gestureArea searches for them.
        ShadowLooper.idleMainLooper();
        return service;
    }

    static View gestureArea(MyService service) {
        // Looks through every window the service added for the one holding the ll_gestrearea view,
        // and fails if none exists.
        ShadowWindowManagerImpl windows = Shadow.extract(service.windowManager);
        for (View window : windows.getViews()) {
            View area = window.findViewById(R.id.ll_gestrearea);
            if (area != null) {
                return area;
            }
        }
        throw new AssertionError("no gesture area window");
    }

    static void touch(View view, int action, float x, long downTime, long time) {
        // Every event sits at y = 10 with no meta state. Tests pass the same downTime to each
        // event of one gesture, so they all belong to one touch sequence. The event is recycled
        // after dispatch.
        MotionEvent event = MotionEvent.obtain(downTime, time, action, x, 10, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Moves 80 px every 10 ms (x = 130, 210, 290) and lifts at x = 300 after 40 ms. That is
     * roughly 6 px per ms to the right, a fast rightward swipe.
     */
    private static void fling(View view) {
        long down = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, 50, down, down);
        for (int i = 1; i <= 3; i++) {
            touch(view, MotionEvent.ACTION_MOVE, 50 + 80 * i, down, down + 10 * i);
        }
        touch(view, MotionEvent.ACTION_UP, 300, down, down + 40);
    }

    private static void tap(View view) {
        // Down and up at the same x, 50 ms apart: short enough not to be a long press, with no
        // movement to make it a swipe.
        long now = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, 100, now, now);
        touch(view, MotionEvent.ACTION_UP, 100, now, now + 50);
    }

    /**
     * Returns null when no action has run, so tests can assertNull before a delayed single tap
     * fires.
     */
    private static Integer lastAction(MyService service) {
        java.util.List<Integer> actions = shadowOf(service).getGlobalActionsPerformed();
        return actions.isEmpty() ? null : actions.get(actions.size() - 1);
    }

    /**
     * Reads the current volume of each stream, in the order given, so before and after snapshots
     * can be compared index by index.
     */
    private static int[] volumes(AudioManager audio, int[] streams) {
        int[] volumes = new int[streams.length];
        for (int i = 0; i < streams.length; i++) {
            volumes[i] = audio.getStreamVolume(streams[i]);
        }
        return volumes;
    }
}
