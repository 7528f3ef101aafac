/*
 * Removes an indicator window when its animation ends and clears the matching static reference in
 * GestureOverlay: action 0 handles toggleView and any other value handles sliderView. The other
 * callbacks do nothing.
 */
package app.indicator;

import android.animation.Animator;
import android.view.View;

public final class IndicatorAnimationListener
		implements Animator.AnimatorListener {
	public final int action;
	public final GestureOverlay overlay;

	public IndicatorAnimationListener(GestureOverlay gestureOverlay, int action) {
		this.action = action;
		this.overlay = gestureOverlay;
	}

	@Override
	public final void onAnimationCancel(Animator animator) {
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		int action = this.action;
		GestureOverlay gestureOverlay = this.overlay;
		// Action 0 removes the toggle indicator, any other action removes the slider indicator
		switch(action) {
		case 0: {
			try {
				gestureOverlay.windowManager.removeView(GestureOverlay.toggleView);
				GestureOverlay.toggleView = null;
			}
			catch(IllegalArgumentException illegalArgumentException) {
				illegalArgumentException.printStackTrace();
				// Cleared even when removal fails, so a later performAction can show a new
				// indicator.
				GestureOverlay.toggleView = null;
			}
			return;
		}
		default: {
			try {
				View sliderView = GestureOverlay.sliderView;
				if(sliderView != null) {
					gestureOverlay.windowManager.removeView(sliderView);
				}
			}
			catch(IllegalArgumentException illegalArgumentException) {
				illegalArgumentException.printStackTrace();
			}
			// Reset whether or not removal worked, so the next brightness drag adds the slider
			// again.
			gestureOverlay.indicatorShowing = false;
			GestureOverlay.sliderView = null;
		}
		}
	}

	@Override
	public final void onAnimationRepeat(Animator animator) {
	}

	@Override
	public final void onAnimationStart(Animator animator) {
	}
}
