/*
 * Robolectric tests that drive the battery bar screen by taps and drags and check the bar
 * MyService draws. They cover its width as a share of the screen, its colour with the low and high
 * thresholds, its height, offset and alignment, the charging animation, the colour picker and the
 * reset dialog. setUp clears static state, grants the accessibility service and overlay
 * permission, and sets the battery to 40 % discharging. It then walks from the launcher to the
 * battery bar screen and switches the bar on. The action helpers each end by idling the main
 * looper, so every assertion sees the work its action posted.
 */
package com.lorvivel.statusbariconhider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.RelativeLayout;

import com.jaygoo.widget.RangeSeekBar;
import com.lorvivel.statusbariconhider.activity.BatteryBarActivity;
import com.lorvivel.statusbariconhider.services.MyService;

import common.BatteryStateReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.util.concurrent.TimeUnit;

import state.AppState;

/** The battery bar screen and the battery bar the service draws on the status bar. */
@RunWith(RobolectricTestRunner.class)
public class BatteryBarJobTest {
    private Application app;
    private BatteryBarActivity screen;

    @Before
    public void setUp() throws Exception {
        // These statics would otherwise keep a service instance and preferences object from an
        // earlier test.
        MyService.instance = null;
        MyService.floatingView = null;
        AppState.sharedPreferences = null;
        app = RuntimeEnvironment.getApplication();
        // The system: the service is allowed, the battery reads 40 % and is discharging.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/" + MyService.class.getName());
        ShadowSettings.setCanDrawOverlays(true);
        battery(40, BatteryManager.BATTERY_STATUS_DISCHARGING);
        // The user: the app starts, the service gets its first event, Start, then the battery bar card.
        Activity splash = AppLauncher.launch().get();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Activity main = AppLauncher.startNext(splash);
        Robolectric.setupService(MyService.class)
                .onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED));
        tap(main.findViewById(R.id.btnStart));
        tap(main.findViewById(R.id.cardBatteryBar));
        screen = (BatteryBarActivity) AppLauncher.startNext(main);
        // From here the bar is switched on, which each test starts from.
        tap(screen.batteryBarSwitch);
    }

    @Test
    public void barIsTheLevelsShareOfTheScreenInItsColour() {
        assertEquals(View.VISIBLE, bar().getVisibility());
        // width(40) is 40 % of the display width in px, e.g. 432 on a 1080 px wide display;
        // 0xFF1CB088 is the default battery colour.
        assertEquals(width(40), params().width);
        assertEquals(0xFF1CB088, colour());
        // Low/high colours on: at 40 % (between 30 and 70) the base colour stays; a drop to 25 % takes the low one.
        tap(screen.highLowColorSwitch);
        assertEquals(0xFF1CB088, colour());
        battery(25, BatteryManager.BATTERY_STATUS_DISCHARGING);
        assertEquals(width(25), params().width);
        assertEquals(0xFFFF0000, colour());
        // The low value dragged from 30 down to 20 is stored, shown, and puts 25 % back in the base colour.
        slide(screen.rangeSlider, 0, 100, 30, 20);
        assertEquals(20, AppState.sharedPreferences.getInt("batteryLowValue", 0));
        assertEquals(70, AppState.sharedPreferences.getInt("batteryHighValue", 0));
        assertEquals("20", screen.lowText.getText().toString());
        assertEquals("70", screen.highText.getText().toString());
        assertEquals(0xFF1CB088, colour());
        tap(screen.batteryBarSwitch);
        assertEquals(View.GONE, bar().getVisibility());
        // Switched on again, the bar keeps a single battery receiver.
        tap(screen.batteryBarSwitch);
        // One matching receiver shows that switching off and on again did not leave two
        // registered.
        assertEquals(1, shadowOf(app).getRegisteredReceivers().stream()
                .filter(wrapper -> wrapper.getBroadcastReceiver() instanceof BatteryStateReceiver).count());
    }

    @Test
    public void heightOffsetAndAlignmentFollowTheScreen() {
        // The height slider spans 10 to 20 and is dragged from its default 10 to 16; the bar's
        // layout height follows in px.
        slide(screen.heightSeekBar, 10, 20, 10, 16);
        assertEquals(16, AppState.sharedPreferences.getInt("batteryIndicatorHeight", 0));
        assertEquals("16", screen.heightText.getText().toString());
        assertEquals(16, params().height);
        // The offset runs from 0 to the status bar's height less 15.
        slide(screen.offsetSeekBar, 0, AppState.sharedPreferences.getInt("customStatusBarHeight", 50) - 15, 0, 5);
        assertEquals(5, AppState.sharedPreferences.getInt("batteryIndicatorOffset", 0));
        assertEquals("5", screen.offsetText.getText().toString());
        assertEquals(5, params().topMargin);
        tap(screen.findViewById(R.id.alignRight));
        // Alignment 2 places the bar right, and the test also checks that no left rule is left on
        // the params.
        assertEquals(2, AppState.sharedPreferences.getInt("batteryIndicatorAlignment", 0));
        assertEquals(RelativeLayout.TRUE, params().getRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(0, params().getRules()[RelativeLayout.ALIGN_PARENT_LEFT]);
    }

    @Test
    public void chargingWithTheAnimationOnShowsIt() {
        View animation = MyService.instance.batteryIndicator.animationView;
        // Charging alone leaves the animation hidden while animateWhileCharge is at its default
        // false.
        battery(40, BatteryManager.BATTERY_STATUS_CHARGING);
        assertEquals(View.GONE, animation.getVisibility());
        tap(screen.animatedSwitch);
        assertEquals(View.VISIBLE, animation.getVisibility());
        assertTrue(animation.getHeight() > 0);
        battery(40, BatteryManager.BATTERY_STATUS_DISCHARGING);
        assertEquals(View.GONE, animation.getVisibility());
        // Discharging again hides the animation, and the bar is back at its 40 % width.
        assertEquals(width(40), params().width);
    }

    @Test
    public void pickedColourPaintsTheBarAndResetRestoresTheDefaults() {
        tap(screen.backgroundColorCard);
        Dialog picker = ShadowDialog.getLatestDialog();
        View wheel = picker.findViewById(R.id.color_picker_view);
        // A touch right of the wheel's centre, at its rim, picks pure red.
        float rim = wheel.getWidth() / 2f + Math.min(wheel.getWidth(), wheel.getHeight()) / 2f;
        touch(wheel, MotionEvent.ACTION_DOWN, rim, wheel.getHeight() / 2f);
        touch(wheel, MotionEvent.ACTION_UP, rim, wheel.getHeight() / 2f);
        tap(picker.findViewById(R.id.btnOk));
        // The pick is stored, shown in the screen's colour icon and painted on the bar.
        assertEquals(0xFFFF0000, AppState.sharedPreferences.getInt("batteryColor", 0));
        assertEquals(0xFFFF0000, ((ColorDrawable) screen.iconImage.getDrawable()).getColor());
        assertEquals(0xFFFF0000, colour());
        // Height and alignment are moved off their defaults first, so the reset has them to
        // restore.
        slide(screen.heightSeekBar, 10, 20, 10, 16);
        tap(screen.findViewById(R.id.alignCenter));
        tap(screen.resetButton);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.txtDone));
        assertEquals(0xFF1CB088, AppState.sharedPreferences.getInt("batteryColor", 0));
        assertEquals(10, AppState.sharedPreferences.getInt("batteryIndicatorHeight", 0));
        // Read with default -1, so a missing key cannot pass as the stored 0.
        assertEquals(0, AppState.sharedPreferences.getInt("batteryIndicatorAlignment", -1));
        assertEquals("10", screen.heightText.getText().toString());
        // The bar hides, matching the reset to batteryIndicatorEnable's default false.
        assertEquals(View.GONE, bar().getVisibility());
    }

    private void battery(int level, int status) {
        // The level is set both as the BatteryManager capacity and in a sticky BATTERY_CHANGED
        // broadcast, so code reading either source sees it; receivers registered later still get
        // the latest sticky state.
        shadowOf(app.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, level);
        app.sendStickyBroadcast(new Intent("android.intent.action.BATTERY_CHANGED")
                .putExtra("level", level).putExtra("scale", 100).putExtra("status", status));
        ShadowLooper.idleMainLooper();
    }

    private int width(int percent) {
        // Multiplying before dividing keeps the percent exact in integers, e.g. 1080 * 40 / 100 =
        // 432.
        return app.getResources().getDisplayMetrics().widthPixels * percent / 100;
    }

    private static View bar() {
        return MyService.instance.batteryIndicator.barLayout;
    }

    private static RelativeLayout.LayoutParams params() {
        return (RelativeLayout.LayoutParams) bar().getLayoutParams();
    }

    private static int colour() {
        return ((ColorDrawable) bar().getBackground()).getColor();
    }

    /** A finger tap: the view is pressed while its click runs, as the switches' listeners require. */
    private static void tap(View view) {
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
        ShadowLooper.idleMainLooper();
    }

    /** Drags a seek bar's thumb from one value to another by touch. */
    private static void slide(RangeSeekBar bar, float min, float max, float from, float to) {
        touch(bar, MotionEvent.ACTION_DOWN, xOf(bar, min, max, from), bar.getHeight() / 2f);
        touch(bar, MotionEvent.ACTION_MOVE, xOf(bar, min, max, to), bar.getHeight() / 2f);
        touch(bar, MotionEvent.ACTION_UP, xOf(bar, min, max, to), bar.getHeight() / 2f);
    }

    private static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(t, t, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        ShadowLooper.idleMainLooper();
    }

    private static float xOf(RangeSeekBar bar, float min, float max, float value) {
        // r is 10 dp in px, left clear at each end inside the padding; e.g. width 500, no padding
        // and density 1 give r = 10 and track = 480.
        float r = 10 * bar.getResources().getDisplayMetrics().density;
        float track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight() - 2 * r;
        // Maps value linearly onto the track, e.g. 20 on 0..100 gives 10 + 0.2 × 480 = 106.
        return bar.getPaddingLeft() + r + (value - min) / (max - min) * track;
    }
}
