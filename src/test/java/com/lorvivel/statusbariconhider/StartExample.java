/*
 * A runnable example rather than a check. It launches the app through AppLauncher, lets the
 * splash's timed work run, starts the activity the splash opened, and prints the visible text of
 * that screen to standard output. Nothing is asserted, so it fails only if launching or starting
 * throws.
 */
package com.lorvivel.statusbariconhider;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The start: launches the app as the host does and prints the screen in front. Run: mvn -q test -Dtest=StartExample */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws Exception {
        Activity splash = AppLauncher.launch().get();
        System.out.println("Started: " + splash.getClass().getSimpleName());
        // Four seconds of simulated time let the splash finish its delayed steps before startNext
        // looks for the activity it started.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Activity front = AppLauncher.startNext(splash);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        System.out.println("In front: " + front.getClass().getSimpleName());
        print(front.getWindow().getDecorView());
    }

    /**
     * Depth-first walk. A view that is not VISIBLE cuts off its whole subtree, so text inside
     * hidden or gone containers is never printed. Empty TextViews are skipped.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
