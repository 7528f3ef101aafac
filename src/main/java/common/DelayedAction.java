package common;

import android.app.Activity;
import android.content.Intent;

import app.indicator.GestureOverlay;
import app.indicator.IndicatorAnimationListener;

import com.lorvivel.statusbariconhider.MainActivity;

/**
 * A Runnable whose work is picked by kind.
 * 9 (owner SplashActivity, posted 3 s after start): opens MainActivity and closes the splash.
 * 10 (owner GestureOverlay, posted 700 ms after the toggle indicator appears): slides the
 * indicator back; IndicatorAnimationListener action 0 then removes its window.
 */
public final class DelayedAction implements Runnable {
    public final Object owner;
    public final int kind;

    public DelayedAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 9: {
                Activity splash = (Activity) this.owner;
                splash.startActivity(new Intent(splash, MainActivity.class));
                splash.finish();
                return;
            }
            case 10: {
                GestureOverlay overlay = (GestureOverlay) this.owner;
                if (GestureOverlay.toggleView != null) {
                    GestureOverlay.toggleView.animate().translationY(0.0f).setDuration(100L).setListener(new IndicatorAnimationListener(overlay, 0));
                }
                return;
            }
            default:
                return;
        }
    }
}
