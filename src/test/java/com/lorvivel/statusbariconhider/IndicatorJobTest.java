/*
 * Robolectric tests for the slider indicator. They cover the settings screen reached through the
 * splash and main screens, the colour dialog (set by touching the wheel's rim), and the style
 * picker's result. They also check how the slider window is drawn from the stored choices during a
 * slow drag on the gesture area. These tests reuse GestureJobTest's resetDevice, start,
 * gestureArea and touch helpers, so the same static reset and preference file apply. slowDrag
 * advances the main looper between moves, so event times follow the real clock.
 */
package com.lorvivel.statusbariconhider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.lorvivel.statusbariconhider.activity.IndicatorStyleActivity;
import com.lorvivel.statusbariconhider.services.MyService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.concurrent.TimeUnit;

import app.indicator.GestureOverlay;

/** The slider indicator settings, its style picker, and the slider window they dress. */
@RunWith(RobolectricTestRunner.class)
public class IndicatorJobTest {
    private SharedPreferences prefs;

    @Before
    public void reset() {
        // Shares GestureJobTest's reset, so static overlay fields and preferences start cleared
        // here too.
        prefs = GestureJobTest.resetDevice();
    }

    /**
     * Follows the same launch chain as the gesture tests: wait four seconds on the splash, go to
     * main, then open the indicators card's screen.
     */
    private static Activity openScreen() throws Exception {
        Activity splash = AppLauncher.launch().get();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Activity main = AppLauncher.startNext(splash);
        main.findViewById(R.id.cardIndicators).performClick();
        return AppLauncher.startNext(main);
    }

    @Test
    public void colourPickAndOkStoresTheColourAndRepaintsItsSwatch() throws Exception {
        Activity screen = openScreen();

        // The right rim of the wheel gives red. OK must both store the colour and repaint the
        // imgIcon swatch with a ColorDrawable of that colour.
        pickColour(screen, R.id.accentColorPicker, true);
        assertEquals(0xFFFF0000, prefs.getInt("indicatorIconColor", 0));
        assertEquals(0xFFFF0000, ((ColorDrawable) ((ImageView) screen.findViewById(R.id.imgIcon)).getDrawable()).getColor());

        // The left rim gives cyan for the background swatch.
        pickColour(screen, R.id.bgColorPicker, false);
        assertEquals(0xFF00FFFF, prefs.getInt("indicatorBackgroundColor", 0));
        assertEquals(0xFF00FFFF, ((ColorDrawable) ((ImageView) screen.findViewById(R.id.imgBg)).getDrawable()).getColor());
        // Picking the background colour leaves the stored icon colour unchanged.
        assertEquals(0xFFFF0000, prefs.getInt("indicatorIconColor", 0));

        // A switch stores only what the user presses, not what the screen restores.
        Switch slider = screen.findViewById(R.id.switchIndicator);
        // The switch is pressed before the click so that it counts as a user action.
        slider.setPressed(true);
        slider.performClick();
        assertTrue(prefs.getBoolean("sliderIndicatorEnable", false));
    }

    @Test
    public void stylePickStoresPositionAndNameAndTheScreenShowsTheName() throws Exception {
        Activity screen = openScreen();
        screen.findViewById(R.id.layoutStyle).performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(IndicatorStyleActivity.class, request.intent).setup().get();
        ViewGroup grid = picker.findViewById(R.id.themeRecyclerView);
        // The grid shows ten styles. With no stored style, position 0 gets selected_shape and the
        // others get unselected_shape.
        assertEquals(10, grid.getChildCount());
        // Nothing stored yet: the first style is the one highlighted.
        assertEquals(R.drawable.selected_shape, shadowOf(grid.getChildAt(0).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.unselected_shape, shadowOf(grid.getChildAt(1).getBackground()).getCreatedFromResId());
        // Finds the Teardrop cell by its name text, then clicks its inner layoutStyle view, which
        // finishes the picker with the choice.
        View teardrop = null;
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView name = grid.getChildAt(i).findViewById(R.id.txtStyleName);
            if ("Teardrop".contentEquals(name.getText())) {
                teardrop = grid.getChildAt(i);
            }
        }
        teardrop.findViewById(R.id.layoutStyle).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // Teardrop is stored as position 3 together with its name, and the screen shows the name
        // in tv_style once the result arrives.
        assertEquals(3, prefs.getInt("sliderIndicatorStyle", 0));
        assertEquals("Teardrop", prefs.getString("indicatorStyleName", null));
        assertEquals("Teardrop", ((TextView) screen.findViewById(R.id.tv_style)).getText().toString());
    }

    @Test
    public void slowDragShowsTheSliderWindowInTheStoredLookAndNoneWhenSwitchedOff() {
        // Style 3 is Teardrop, as the style test above shows. The icon is red and the background
        // cyan.
        prefs.edit().putBoolean("customStatusBarEnable", true).putBoolean("isDragToBrightness", true)
                .putBoolean("sliderIndicatorEnable", true).putInt("sliderIndicatorStyle", 3)
                .putInt("indicatorIconColor", 0xFFFF0000).putInt("indicatorBackgroundColor", 0xFF00FFFF).commit();
        MyService service = GestureJobTest.start();
        View area = GestureJobTest.gestureArea(service);
        ShadowWindowManagerImpl windows = Shadow.extract(service.windowManager);

        // The returned down time lets the later lift belong to the same touch sequence.
        long down = slowDrag(area);
        View slider = GestureOverlay.sliderView;
        assertTrue(windows.getViews().contains(slider));
        ImageView background = slider.findViewById(R.id.iv_sliderindicatorbackground);
        assertEquals(R.drawable.ic_teardrop, shadowOf(background.getDrawable()).getCreatedFromResId());
        // Both tints use PorterDuff SRC_ATOP, so only the drawable's opaque pixels take the
        // colour. The background takes the background colour; the icon and percentage text take
        // the icon colour.
        assertEquals(new PorterDuffColorFilter(0xFF00FFFF, PorterDuff.Mode.SRC_ATOP), background.getColorFilter());
        ImageView icon = slider.findViewById(R.id.iv_slidericon);
        assertEquals(new PorterDuffColorFilter(0xFFFF0000, PorterDuff.Mode.SRC_ATOP), icon.getColorFilter());
        TextView percent = slider.findViewById(R.id.tv_slidertext);
        assertTrue(percent.getText().toString().endsWith("%"));
        assertEquals(0xFFFF0000, percent.getCurrentTextColor());

        // Lifting ends the drag. After the looper runs, the slider window is removed and its
        // static reference is cleared.
        GestureJobTest.touch(area, MotionEvent.ACTION_UP, 90, down, SystemClock.uptimeMillis());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(GestureOverlay.sliderView);
        assertFalse(windows.getViews().contains(slider));

        // With the switch off, the same slow drag adds no slider window. The lift afterwards
        // completes the touch sequence that was started.
        prefs.edit().putBoolean("sliderIndicatorEnable", false).commit();
        down = slowDrag(area);
        assertNull(GestureOverlay.sliderView);
        GestureJobTest.touch(area, MotionEvent.ACTION_UP, 90, down, SystemClock.uptimeMillis());
    }

    /** Opens the colour dialog from this swatch, touches the wheel's rim right (red) or left (cyan) of centre, OK. */
    private static void pickColour(Activity screen, int swatch, boolean right) {
        // The swatch click opens the colour dialog. The looper run lets it lay out, so the wheel's
        // width and height read below are set.
        screen.findViewById(swatch).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper();
        View wheel = dialog.findViewById(R.id.color_picker_view);
        // x = 0 or the full width, at half the height, is the rim point right or left of centre.
        // Down and up are sent at the same spot and time.
        float x = right ? wheel.getWidth() : 0;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, wheel.getHeight() / 2f, 0);
            wheel.dispatchTouchEvent(event);
            event.recycle();
        }
        dialog.findViewById(R.id.btnOk).performClick();
        // OK must close the dialog.
        assertFalse(dialog.isShowing());
    }

    /** Puts a finger down and moves it slowly to the right; returns the down time. */
    private static long slowDrag(View area) {
        // Each step advances the looper 200 ms before a 20 px move, so the moves land at x = 30,
        // 50, 70 and 90 with real elapsed time between them. The lifts at x = 90 in the test match
        // the last position.
        long down = SystemClock.uptimeMillis();
        GestureJobTest.touch(area, MotionEvent.ACTION_DOWN, 10, down, down);
        for (int i = 1; i <= 4; i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            GestureJobTest.touch(area, MotionEvent.ACTION_MOVE, 10 + 20 * i, down, SystemClock.uptimeMillis());
        }
        return down;
    }
}
