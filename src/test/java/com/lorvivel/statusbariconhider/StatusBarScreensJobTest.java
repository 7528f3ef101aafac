/*
 * Tests of CustomStatusBarActivity, reached as a user would through the splash, the main screen
 * and the status bar card. They also cover the two screens it opens for a result: the theme
 * picker, requested with code 104, and the colour screen, requested with 105. runBar() starts
 * MyService and builds its overlays, so each test can check that a setting written by a screen
 * also reaches the running StatusBarController through its settings, views or tint. Touches are
 * synthesised as MotionEvents at coordinates computed from view geometry, so the slider, drag and
 * colour-wheel tests depend on the layout Robolectric produces. reset() clears the statics and
 * sends a sticky battery state of level 80 out of 100.
 */
package com.lorvivel.statusbariconhider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.BatteryManager;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.CheckBox;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flask.colorpicker.ColorPickerView;
import com.jaygoo.widget.RangeSeekBar;
import com.lorvivel.statusbariconhider.activity.ChangeStatusBarColorActivity;
import com.lorvivel.statusbariconhider.activity.CustomStatusBarActivity;
import com.lorvivel.statusbariconhider.activity.StatusBarThemeActivity;
import com.lorvivel.statusbariconhider.services.MyService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.util.concurrent.TimeUnit;

import app.indicator.StatusBarController;
import state.AppState;

/** The custom status bar screen, the theme picker and the colour screen, each pushing to the running bar. */
@RunWith(RobolectricTestRunner.class)
public class StatusBarScreensJobTest {
    /**
     * Same value as Manifest.permission.READ_PHONE_STATE, written as a string.
     */
    private static final String PHONE_STATE = "android.permission.READ_PHONE_STATE";
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        MyService.instance = null;
        MyService.floatingView = null;
        AppState.sharedPreferences = null;
        // Every test starts with the app exempt from battery optimisation.
        shadowOf(context.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(context.getPackageName(), true);
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80)
                .putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    /** The user's path: splash, main screen, the status bar card. */
    private CustomStatusBarActivity openScreen() throws Exception {
        Activity splash = AppLauncher.launch().get();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        MainActivity main = (MainActivity) AppLauncher.startNext(splash);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        main.findViewById(R.id.cardStatusBar).performClick();
        CustomStatusBarActivity screen = (CustomStatusBarActivity) AppLauncher.startNext(main);
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /** The accessibility service is running and has built its overlays, the custom bar on or off. */
    private StatusBarController runBar(boolean barEnabled) {
        // Order matters here. The event comes first and sets up the running instance; then the
        // enable key is written before initializeOverlays, so the bar is built already on or off.
        // The returned controller lets tests inspect the bar directly.
        MyService service = Robolectric.setupService(MyService.class);
        service.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED));
        AppState.sharedPreferences.edit().putBoolean("customStatusBarEnable", barEnabled).commit();
        service.initializeOverlays();
        return service.notificationIconBar;
    }

    private void setNotificationAccess(boolean granted) {
        // Access is an entry naming package/package.services.NotificationServices; an empty string
        // means no listener is enabled.
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                granted ? context.getPackageName() + "/" + context.getPackageName() + ".services.NotificationServices" : "");
    }

    /**
     * Wraps performClick in the pressed state the way a tap does. On a Switch, performClick
     * toggles the checked state before the click listener runs.
     */
    private static void press(View view) {
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
    }

    /**
     * One-pointer event with equal down time and event time, sent through the view's own touch
     * handling and recycled afterwards.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Treats each row as a TextView. The index is a child position on screen, which matches the
     * adapter position only while every row is laid out.
     */
    private static String rowTitle(RecyclerView list, int index) {
        return ((TextView) list.getChildAt(index)).getText().toString();
    }

    /** Opens the item-order dialog and lets its list lay out. */
    private static Dialog openItemOrder(CustomStatusBarActivity screen) {
        // Idling after the click lets the dialog's RecyclerView lay out, so its rows exist as
        // children when the test reads them.
        screen.findViewById(R.id.itemOrder).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    /** Long-presses the row at from and drags it until its centre is at y, then lifts the finger. */
    private static void drag(RecyclerView list, int from, float y) {
        View row = list.getChildAt(from);
        float x = row.getLeft() + row.getWidth() / 2f;
        float startY = row.getTop() + row.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, startY);
        // Holding still for one simulated second passes the long-press timeout, so the list sees a
        // long press before any movement.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Ten equal steps, idling after each so the list can swap rows as the dragged row passes
        // them. For example, going from a centre of 150 to 350, the moves land at 170, 190, and so
        // on up to 350.
        for (int step = 1; step <= 10; step++) {
            touch(list, MotionEvent.ACTION_MOVE, x, startY + (y - startY) * step / 10f);
            ShadowLooper.idleMainLooper();
        }
        touch(list, MotionEvent.ACTION_UP, x, y);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void screenFillsItsControlsAndPreviewFromTheStoredSettings() throws Exception {
        // Written before the screen opens, so the assertions check what the screen reads on
        // creation. Style 1 must show "iOS" with its wifi icon, and the custom colour flag must
        // show "Custom color" and tint the preview clock with the stored green accent.
        context.getSharedPreferences("sharedPrefName", 0).edit().putBoolean("isStatusEffectEnable", false)
                .putBoolean("customStatusBarDualSimSupport", true).putBoolean("isUse24HourFormat", true)
                .putInt("customStatusBarHeight", 70).putInt("customStatusBarStyle", 1).putString("customThemeName", "iOS")
                .putBoolean("isUseCustomStatusBarColor", true).putInt("customStatusBarGlobalAccentColor", 0xFF00FF00).commit();

        CustomStatusBarActivity screen = openScreen();

        assertTrue(((Switch) screen.findViewById(R.id.sw_usedualsimsupport)).isChecked());
        assertTrue(((Switch) screen.findViewById(R.id.sw_use24hourformat)).isChecked());
        assertFalse(((Switch) screen.findViewById(R.id.sw_enablestatusbar)).isChecked());
        assertEquals("70", ((TextView) screen.findViewById(R.id.tv_statusbarheight)).getText().toString());
        assertEquals("iOS", ((TextView) screen.findViewById(R.id.tv_style)).getText().toString());
        assertEquals("Custom color", ((TextView) screen.findViewById(R.id.tv_color)).getText().toString());
        assertEquals(R.drawable.ic_wifi_ios, shadowOf(screen.wifiIcon.getDrawable()).getCreatedFromResId());
        assertEquals(0xFF00FF00, screen.timeText.getCurrentTextColor());
    }

    @Test
    public void enableSwitchWithPhoneStateAndAccessShowsTheBarAndOffHidesItAfterAccessIsRevoked() throws Exception {
        // With phone state and notification access both granted, the first press must enable the
        // bar directly, with no prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PHONE_STATE);
        setNotificationAccess(true);
        CustomStatusBarActivity screen = openScreen();
        StatusBarController bar = runBar(false);
        // Built with the custom bar off, the bar's layout is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, bar.statusBarLayout.getVisibility());
        assertFalse(AppState.sharedPreferences.getBoolean("isStatusEffectsEnable", false));
        Switch enable = screen.findViewById(R.id.sw_enablestatusbar);

        press(enable);

        assertTrue(AppState.sharedPreferences.getBoolean("customStatusBarEnable", false));
        assertTrue(AppState.sharedPreferences.getBoolean("isStatusEffectsEnable", false));
        assertEquals(View.VISIBLE, bar.statusBarLayout.getVisibility());

        // Turning the switch off opens notification-listener settings for a result. Access is
        // revoked before the result arrives, after which the key, the switch and the bar must all
        // be off again.
        press(enable);
        ShadowActivity.IntentForResult settings = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", settings.intent.getAction());
        setNotificationAccess(false);
        shadowOf(screen).receiveResult(settings.intent, Activity.RESULT_OK, null);

        assertFalse(AppState.sharedPreferences.getBoolean("customStatusBarEnable", true));
        assertFalse(enable.isChecked());
        assertEquals(View.INVISIBLE, bar.statusBarLayout.getVisibility());
    }

    @Test
    public void enableSwitchAsksPhoneStateThenNotificationAccessAndEnablesOnlyOnceBothAreGranted() throws Exception {
        setNotificationAccess(false);
        CustomStatusBarActivity screen = openScreen();
        StatusBarController bar = runBar(false);
        Switch enable = screen.findViewById(R.id.sw_enablestatusbar);

        // With neither permission granted, the press must first request READ_PHONE_STATE with code
        // 100 and leave the key false.
        press(enable);
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertEquals(PHONE_STATE, request.requestedPermissions[0]);
        assertFalse(AppState.sharedPreferences.getBoolean("customStatusBarEnable", false));

        shadowOf(screen).grantPermissions(PHONE_STATE);
        // A result of 0 is PERMISSION_GRANTED. The screen must then ask for notification access,
        // and it stores the key, checks the switch and shows the bar only after that result
        // arrives with access granted.
        screen.onRequestPermissionsResult(100, new String[] {PHONE_STATE}, new int[] {0});
        ShadowActivity.IntentForResult settings = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", settings.intent.getAction());
        assertFalse(AppState.sharedPreferences.getBoolean("customStatusBarEnable", false));

        setNotificationAccess(true);
        shadowOf(screen).receiveResult(settings.intent, Activity.RESULT_OK, null);

        assertTrue(AppState.sharedPreferences.getBoolean("customStatusBarEnable", false));
        assertTrue(enable.isChecked());
        assertEquals(View.VISIBLE, MyService.instance.notificationIconBar.statusBarLayout.getVisibility());
    }

    @Test
    public void dualSimAnd24HourSwitchesStoreTheirKeysAndReachTheBar() throws Exception {
        CustomStatusBarActivity screen = openScreen();
        StatusBarController bar = runBar(true);

        // Each press flips its switch from off to on. The controller's settings must mirror both,
        // and the bar clock must then read two digits, a colon and two digits.
        press(screen.findViewById(R.id.sw_usedualsimsupport));
        press(screen.findViewById(R.id.sw_use24hourformat));

        assertTrue(AppState.sharedPreferences.getBoolean("customStatusBarDualSimSupport", false));
        assertTrue(AppState.sharedPreferences.getBoolean("isUse24HourFormat", false));
        assertTrue(bar.settings.dualSim);
        assertTrue(bar.settings.use24Hour);
        assertTrue(bar.timeText.getText().toString().matches("\\d\\d:\\d\\d"));
    }

    @Test
    public void heightSeekBarStoresTheHeightAndResizesThePreviewAndTheBarWindow() throws Exception {
        CustomStatusBarActivity screen = openScreen();
        runBar(true);
        RangeSeekBar seekBar = screen.findViewById(R.id.sb_statusbarheight);
        // The x position assumes a 10 dp thumb radius and a track from screen.statusBarHeight to
        // 150 mapped linearly onto the width, minus padding and both radii. It aims at 80.5 so the
        // value rounds to 80. For example, with a minimum of 24 and a 600 px track, x = left + r +
        // 56.5 / 126 × 600 ≈ left + r + 269.
        float r = 10 * screen.getResources().getDisplayMetrics().density;
        float track = seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight() - 2 * r;
        int min = screen.statusBarHeight;
        float x = seekBar.getPaddingLeft() + r + (80.5f - min) / (150 - min) * track;
        float y = seekBar.getHeight() / 2f;

        // Down, move and up at one point, so the seek bar takes a value and a release without any
        // drag.
        touch(seekBar, MotionEvent.ACTION_DOWN, x, y);
        touch(seekBar, MotionEvent.ACTION_MOVE, x, y);
        touch(seekBar, MotionEvent.ACTION_UP, x, y);

        // The height must reach the store, the label, the preview layout and the running bar
        // window alike.
        assertEquals(80, AppState.sharedPreferences.getInt("customStatusBarHeight", 0));
        assertEquals("80", ((TextView) screen.findViewById(R.id.tv_statusbarheight)).getText().toString());
        assertEquals(80, screen.findViewById(R.id.ll_statusbar).getLayoutParams().height);
        assertEquals(80, MyService.floatingView.getLayoutParams().height);
    }

    @Test
    public void systemIconsDialogShowsTheStoredIconsAndOkStoresThem() throws Exception {
        CustomStatusBarActivity screen = openScreen();
        StatusBarController bar = runBar(true);
        // Headset is off in the store before the dialog opens, so its box must start unchecked.
        AppState.sharedPreferences.edit().putBoolean("customIconHeadset", false).commit();

        screen.findViewById(R.id.layoutSystemIcon).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        CheckBox wifi = dialog.findViewById(R.id.cb_wifi);
        assertTrue(wifi.isChecked());
        assertFalse(((CheckBox) dialog.findViewById(R.id.cb_headset)).isChecked());
        // Only wifi is toggled. OK must store all boxes: headset stays false, battery stays true,
        // the controller's showWifi follows the new false, and the dialog closes.
        wifi.performClick();
        dialog.findViewById(R.id.btnOk).performClick();

        assertFalse(AppState.sharedPreferences.getBoolean("customIconWifi", true));
        assertFalse(AppState.sharedPreferences.getBoolean("customIconHeadset", true));
        assertTrue(AppState.sharedPreferences.getBoolean("customIconBattery", false));
        assertFalse(bar.settings.showWifi);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void itemOrderDragMovesTimeUnderRightAndOkStoresIt() throws Exception {
        CustomStatusBarActivity screen = openScreen();
        StatusBarController bar = runBar(true);
        Dialog dialog = openItemOrder(screen);
        RecyclerView list = screen.recyclerView;
        // Default order: the Left header is row 0, Time row 1 and the Right header row 4.
        assertEquals("Left", rowTitle(list, 0));
        assertEquals("Time", rowTitle(list, 1));
        assertEquals("Right", rowTitle(list, 4));
        View right = list.getChildAt(4);
        // The target is the centre of a Time-high slot ending at the Right header's bottom edge,
        // so Time must end just below Right: Right moves up to row 3 and Time drops to row 4.
        float slotCentre = right.getBottom() - list.getChildAt(1).getHeight() / 2f;

        drag(list, 1, slotCentre);
        assertEquals("Right", rowTitle(list, 3));
        assertEquals("Time", rowTitle(list, 4));
        dialog.findViewById(R.id.btnOk).performClick();

        // The stored positions show 0 for the Left section and 2 for the Right one. Time moved
        // under Right, notifications stayed under Left, and system icons stayed under Right.
        assertEquals(2, AppState.sharedPreferences.getInt("customStatusBarTimePos", 0));
        assertEquals(0, AppState.sharedPreferences.getInt("customStatusBarNotificationPos", -1));
        assertEquals(2, AppState.sharedPreferences.getInt("customStatusBarSysIconPos", -1));
        assertEquals(2, bar.settings.timePos);
    }

    @Test
    public void itemOrderDragsAWideRowPastTheShortHeadersAndTheBarShowsNotificationsOnTheRight() throws Exception {
        CustomStatusBarActivity screen = openScreen();
        StatusBarController bar = runBar(true);
        Dialog dialog = openItemOrder(screen);
        RecyclerView list = screen.recyclerView;
        assertEquals("Notification icon", rowTitle(list, 2));
        assertEquals("System icon", rowTitle(list, 5));
        View time = list.getChildAt(1);
        // The first drag moves the system icon row up onto Time, under Left. The second drags the
        // notification row, now row 3, past the short Center header to the Right header's centre,
        // leaving it at row 5 under Right.
        drag(list, 5, (time.getTop() + time.getBottom()) / 2f);
        View right = list.getChildAt(5);
        drag(list, 3, (right.getTop() + right.getBottom()) / 2f);
        assertEquals("Right", rowTitle(list, 4));
        assertEquals("Notification icon", rowTitle(list, 5));
        dialog.findViewById(R.id.btnOk).performClick();

        assertEquals(2, AppState.sharedPreferences.getInt("customStatusBarNotificationPos", 0));
        assertEquals(0, AppState.sharedPreferences.getInt("customStatusBarSysIconPos", -1));
        // With notifications under Right, the controller must place leftLayout last in
        // statusBarLayout and hold notificationLayout inside it.
        assertEquals(bar.leftLayout, bar.statusBarLayout.getChildAt(bar.statusBarLayout.getChildCount() - 1));
        assertEquals(bar.leftLayout, bar.notificationLayout.getParent());
    }

    @Test
    public void itemOrderKeepsHeadersInPlaceAndNothingAboveLeft() throws Exception {
        CustomStatusBarActivity screen = openScreen();
        runBar(true);
        // Confirming once stores the default order, so the second dialog starts from saved
        // positions.
        openItemOrder(screen).findViewById(R.id.btnOk).performClick();
        Dialog dialog = openItemOrder(screen);
        RecyclerView list = screen.recyclerView;

        // Dragging Time to the very top and the Center header to the bottom must move neither.
        // Left stays first, Time stays beneath it, Center stays at row 3, and Time's stored
        // position stays 0.
        drag(list, 1, 0);
        drag(list, 3, list.getChildAt(5).getBottom());

        assertEquals("Left", rowTitle(list, 0));
        assertEquals("Time", rowTitle(list, 1));
        assertEquals("Center", rowTitle(list, 3));
        dialog.findViewById(R.id.btnOk).performClick();
        assertEquals(0, AppState.sharedPreferences.getInt("customStatusBarTimePos", -1));
    }

    @Test
    public void resetStoresTheDefaultsAgain() throws Exception {
        CustomStatusBarActivity screen = openScreen();
        StatusBarController bar = runBar(true);
        AppState.sharedPreferences.edit().putInt("customStatusBarStyle", 3).putString("customThemeName", "MIUI")
                .putInt("customStatusBarTimePos", 5).putBoolean("customIconWifi", false)
                .putBoolean("customStatusBarDualSimSupport", true).putBoolean("isUseCustomStatusBarColor", true).commit();

        // Confirming the reset dialog must write the defaults: style 0 named "Android 12", time
        // position 0, wifi shown, dual SIM and custom colour off. The screen label and the
        // controller settings must follow.
        screen.findViewById(R.id.resetBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtDone).performClick();

        assertEquals(0, AppState.sharedPreferences.getInt("customStatusBarStyle", -1));
        assertEquals("Android 12", AppState.sharedPreferences.getString("customThemeName", ""));
        assertEquals(0, AppState.sharedPreferences.getInt("customStatusBarTimePos", -1));
        assertTrue(AppState.sharedPreferences.getBoolean("customIconWifi", false));
        assertFalse(AppState.sharedPreferences.getBoolean("customStatusBarDualSimSupport", true));
        assertFalse(AppState.sharedPreferences.getBoolean("isUseCustomStatusBarColor", true));
        assertEquals("Android 12", ((TextView) screen.findViewById(R.id.tv_style)).getText().toString());
        assertEquals(0, bar.settings.timePos);
        assertTrue(bar.settings.showWifi);
    }

    @Test
    public void themePickerHighlightsTheStoredThemeAndATapStoresTheStyleAndReturns104() throws Exception {
        CustomStatusBarActivity screen = openScreen();
        runBar(true);
        // The style row opens the picker for request 104. The picker lists six themes, with the
        // stored style's row, row 0 here, highlighted.
        screen.findViewById(R.id.layoutStyle).performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(104, request.requestCode);
        StatusBarThemeActivity picker = Robolectric.buildActivity(StatusBarThemeActivity.class, request.intent).setup().get();
        RecyclerView themes = picker.findViewById(R.id.themeRecyclerView);
        assertEquals(6, themes.getChildCount());
        assertEquals(R.drawable.selected_style_bg,
                shadowOf(themes.getChildAt(0).findViewById(R.id.layoutViewBg).getBackground()).getCreatedFromResId());

        // Tapping row 2 must store style 2 named "One UI" and finish with result code 104 rather
        // than RESULT_OK. Delivering that result updates the label and the preview battery icon.
        themes.getChildAt(2).findViewById(R.id.layoutTheme).performClick();

        assertEquals(2, AppState.sharedPreferences.getInt("customStatusBarStyle", 0));
        assertEquals("One UI", AppState.sharedPreferences.getString("customThemeName", ""));
        assertEquals(104, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());
        shadowOf(screen).receiveResult(request.intent, 104, shadowOf(picker).getResultIntent());
        assertEquals("One UI", ((TextView) screen.findViewById(R.id.tv_style)).getText().toString());
        assertEquals(R.drawable.ic_battery_ui, shadowOf(screen.batteryIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void colourScreenSwitchesStayExclusiveAndThePickedAccentColourIsStoredAndShown() throws Exception {
        CustomStatusBarActivity screen = openScreen();
        StatusBarController bar = runBar(true);
        // The colour row opens request 105, and the match switch starts on.
        screen.findViewById(R.id.layoutColor).performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(105, request.requestCode);
        ChangeStatusBarColorActivity colours = Robolectric.buildActivity(ChangeStatusBarColorActivity.class, request.intent).setup().get();
        Switch match = colours.findViewById(R.id.sw_match);
        Switch custom = colours.findViewById(R.id.sw_custom);
        assertTrue(match.isChecked());

        // The two switches must stay mutually exclusive, with each press writing the custom flag.
        // Custom is left on for the picker step.
        press(custom);
        assertFalse(match.isChecked());
        assertTrue(AppState.sharedPreferences.getBoolean("isUseCustomStatusBarColor", false));
        press(match);
        assertFalse(custom.isChecked());
        assertFalse(AppState.sharedPreferences.getBoolean("isUseCustomStatusBarColor", true));
        press(custom);

        colours.findViewById(R.id.iconColor).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper();
        ColorPickerView wheel = dialog.findViewById(R.id.color_picker_view);
        // Content size inside the padding. x is the centre plus half the shorter side, the
        // rightmost point of the wheel at centre height, where the assertions expect opaque red to
        // be picked.
        int width = wheel.getWidth() - wheel.getPaddingLeft() - wheel.getPaddingRight();
        int height = wheel.getHeight() - wheel.getPaddingTop() - wheel.getPaddingBottom();
        float x = wheel.getPaddingLeft() + width / 2f + Math.min(width, height) / 2f;
        float y = wheel.getPaddingTop() + height / 2f;
        touch(wheel, MotionEvent.ACTION_DOWN, x, y);
        touch(wheel, MotionEvent.ACTION_UP, x, y);
        dialog.findViewById(R.id.btnOk).performClick();

        assertEquals(0xFFFF0000, AppState.sharedPreferences.getInt("customStatusBarGlobalAccentColor", 0));
        assertEquals(0xFFFF0000, ((ColorDrawable) colours.iconColorImage.getDrawable()).getColor());
        // Done also finishes with code 104 although the request was 105. Delivering that result
        // must carry the accent to the controller's iconTint.
        colours.findViewById(R.id.btnDone).performClick();
        assertEquals(104, shadowOf(colours).getResultCode());
        assertTrue(colours.isFinishing());
        shadowOf(screen).receiveResult(request.intent, 104, shadowOf(colours).getResultIntent());
        assertEquals(0xFFFF0000, bar.iconTint);
    }
}
