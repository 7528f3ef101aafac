/*
 * Interprets gestures on the overlay for its owning GestureTouchListener and turns them into
 * actions configured in AppState.sharedPreferences. Horizontal flings run the swipe-left or
 * swipe-right operation through the overlay, and they and downward vertical flings call
 * adjustBrightness. Downward scrolls open the notification shade or quick settings, depending on
 * which half of the screen the finger is in. The listener writes the owner's ignoreNextTap and
 * tapSuppressed flags and reads its longSwipeActive and swipeAllowed flags, so the owner's tap
 * handling depends on these being set before the tap is seen.
 */
package app.indicator;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import common.AppHelpers;

import com.lorvivel.statusbariconhider.services.MyService;

import state.AppState;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final GestureTouchListener owner;

    public SwipeGestureListener(GestureTouchListener owner) {
        this.owner = owner;
    }


    @Override /* from class: android.view.GestureDetector.SimpleOnGestureListener */
    public final boolean onDown(MotionEvent e) {
        Log.e("on Down", "called");
        // Returning true marks the down event as handled, so GestureDetector reports the gesture
        // as consumed from its start.
        return true;
    }

    @Override /* from class: android.view.GestureDetector.SimpleOnGestureListener */
    public final boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
        Log.e("on Fling ", "called");

        GestureTouchListener listener = this.owner;
        // Set on every fling before any threshold check, so even a fling that triggers no action
        // suppresses the next tap.
        listener.ignoreNextTap = true;

        try {
            float diffY = event2.getY() - event1.getY();
            float diffX = event2.getX() - event1.getX();

            // A fling counts as horizontal when horizontal travel exceeds vertical; it then needs
            // more than 100 px of travel and 100 px/s of speed, so dx=150 with vx=80 does nothing.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > 100.0f && Math.abs(velocityX) > 100.0f) {
                    GestureOverlay overlay = this.owner.overlay;
                    try {
                        if (diffX > 0.0f) {
                            // A right swipe runs its operation only when gestures are enabled, and
                            // neither it nor the brightness call runs while a long swipe is
                            // active.
                            if (listener.longSwipeActive) {
                                return false;
                            }
                            if (AppState.sharedPreferences.getBoolean("isGestureEnable", false)) {
                                overlay.performAction(AppState.sharedPreferences.getInt("swipeRightOperation", 0));
                            }
                            listener.adjustBrightness(null, true);
                            return false;
                        }
                        if (listener.longSwipeActive) {
                            return false;
                        }
                        // A left swipe additionally requires customStatusBarEnable before its
                        // configured operation runs; the brightness call still follows either way.
                        if (AppState.sharedPreferences.getBoolean("customStatusBarEnable", false)) {
                            if (AppState.sharedPreferences.getBoolean("isGestureEnable", false)) {
                                overlay.performAction(AppState.sharedPreferences.getInt("swipeLeftOperation", 0));
                            }
                        }
                        listener.adjustBrightness(null, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                }
                return false;
            } else if (Math.abs(diffY) <= 100.0f || Math.abs(velocityY) <= 100.0f) {
                return false;
            } else {
                if (diffY > 0.0f) {
                    listener.adjustBrightness(null, true);
                    return false;
                }
                return false;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            return false;
        }
    }

    @Override /* from class: android.view.GestureDetector.SimpleOnGestureListener */
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Screen y grows downward, so the y difference is negated to get a math-style angle; a
        // straight downward drag with dx=0 and dy=+200 gives atan2(-200, 0) = -90 degrees.
        float angle = (float) Math.toDegrees(Math.atan2(e1.getY() - e2.getY(), e2.getX() - e1.getX()));
        Log.e("ON SCROLL", "aaaaaaaaaa");
        // An angle between -45 and -135 degrees is a downward swipe
        if (angle < -45.0f && angle >= -135.0f && this.owner.swipeAllowed) {
            this.owner.tapSuppressed = true;
            this.owner.getClass();
            Log.e("Swipe ", "Bottom");
            GestureOverlay overlay = this.owner.overlay;
            int screenWidthHalf = overlay.context.getResources().getDisplayMetrics().widthPixels / 2;
            // The current point decides the right half and the starting point decides the left
            // half, so a drag that starts right of centre and ends left of it opens nothing, yet
            // still returns true.
            if (e2.getX() > screenWidthHalf) {
                // Both preference flags are written before the panel is opened, so they are
                // already stored whichever path follows.
                AppHelpers.putBoolean(AppState.sharedPreferences, "isChangeStatusBarColor", false);
                AppHelpers.putBoolean(AppState.sharedPreferences, "isNotificationTreyHide", true);
                try {
                    // Expand the quick settings panel through the hidden StatusBarManager API
                    Object statusBar = overlay.context.getSystemService("statusbar");
                    Class.forName("android.app.StatusBarManager").getMethod("expandSettingsPanel").invoke(statusBar);
                }  catch (Exception e) {
                    // Any failure of the reflective call, such as a missing class or method or an
                    // invocation error, falls back to global action 4 on MyService.instance and
                    // rewrites the same flags.
                    MyService.instance.performGlobalAction(4);
                    AppHelpers.putBoolean(AppState.sharedPreferences, "isChangeStatusBarColor", false);
                    AppState.sharedPreferences.edit().putBoolean("isNotificationTreyHide", true).apply();
                    Log.e("exception", "called");
                    e.printStackTrace();
                }
            } else if (e1.getX() < screenWidthHalf) {
                Log.e("from right touch", "true");
                Log.d("TAG", "onFling: ");
                MyService.instance.performGlobalAction(4);
                AppHelpers.putBoolean(AppState.sharedPreferences, "isChangeStatusBarColor", false);
                AppHelpers.putBoolean(AppState.sharedPreferences, "isNotificationTreyHide", true);
            }
            Log.e("DEBUG_TAG", "Up to Down swipe performed");
            // Only a recognised downward swipe consumes the scroll; other angles, or swipeAllowed
            // being false, return false.
            return true;
        }
        return false;
    }

    @Override /* from class: android.view.GestureDetector.SimpleOnGestureListener */
    public final void onLongPress(MotionEvent e) {
        // The lift that ends a long press is not also taken as a tap.
        this.owner.tapSuppressed = true;
        // The configured long-press operation defaults to 0 when unset, and nothing runs unless
        // gestures are enabled.
        if (AppState.sharedPreferences.getBoolean("isGestureEnable", false)) {
            this.owner.overlay.performAction(AppState.sharedPreferences.getInt("longPressOperation", 0));
        }
    }

    @Override /* from class: android.view.GestureDetector.SimpleOnGestureListener */
    public final void onShowPress(MotionEvent e) {
        super.onShowPress(e);
    }
}
