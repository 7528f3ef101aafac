package common;

import app.indicator.GestureTouchListener;

import state.AppState;

/**
 * A Runnable whose work is picked by kind. Kind 10 (owner GestureTouchListener, run by
 * DoubleTapHandler when no second tap came): performs the single-tap operation when gestures are
 * on, as the double tap does, unless the tap was the lift of a fling.
 */
public final class SingleTapAction implements Runnable {
    public final Object owner;
    public final int kind;

    public SingleTapAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 10: {
                GestureTouchListener listener = (GestureTouchListener) this.owner;
                // A fling sets ignoreNextTap only after its lift has queued this tap, so the tap
                // that ended a fling is dropped here.
                if (listener.ignoreNextTap) {
                    listener.ignoreNextTap = false;
                    return;
                }
                if (AppState.sharedPreferences.getBoolean("isGestureEnable", false)) {
                    listener.overlay.performAction(AppState.sharedPreferences.getInt("singleTapOperation", 0));
                }
                return;
            }
            default:
                return;
        }
    }
}
