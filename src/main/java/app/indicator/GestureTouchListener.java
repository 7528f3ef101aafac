/*
 * Turns raw touches on a view into brightness drags, single taps and double taps for
 * GestureOverlay. handleTouch measures velocity from the down position. A mostly horizontal move
 * slower than swipeThreshold counts as a long swipe and feeds adjustBrightness, which writes
 * system brightness and shows or updates the shared slider window. On lift, a long swipe animates
 * the slider away, and other lifts remove it, then use the pending message on DoubleTapHandler to
 * choose between running doubleTapOperation and queuing a new single tap. Apart from lifts that
 * end a long swipe or a suppressed tap, events also reach the GestureDetector built around
 * SwipeGestureListener.
 */
package app.indicator;

import android.graphics.Color;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.SingleTapAction;

import com.lorvivel.statusbariconhider.R;
import com.lorvivel.statusbariconhider.services.MyService;

import common.DoubleTapHandler;

import state.AppState;

public final class GestureTouchListener
		implements View.OnTouchListener {
	/**
	 * Raw screen coordinates of the last down event; move deltas are measured from here.
	 */
	public float downX;
	public float downY;
	public final GestureDetector gestureDetector;
	/**
	 * When set, the next first-tap lift queues no single-tap message and clears the flag.
	 */
	public boolean ignoreNextTap;
	/**
	 * View id used as the what of the pending single-tap message; -1 means no pending tap.
	 */
	public int lastTapId;
	/**
	 * Set while a slow horizontal drag runs. The lift reads it to choose between an animated
	 * dismissal of the slider and removing it at once.
	 */
	public boolean longSwipeActive;
	public final GestureOverlay overlay;
	/**
	 * Pixels per second, in the units produced by computeCurrentVelocity(1000).
	 */
	public final int swipeThreshold;
	public boolean swipeAllowed;
	public DoubleTapHandler tapHandler;
	/**
	 * When set, the next plain lift removes the slider, clears the flag and returns false with no
	 * tap handling.
	 */
	public boolean tapSuppressed;
	public VelocityTracker velocityTracker;

	public GestureTouchListener(GestureOverlay gestureOverlay) {
		this.overlay = gestureOverlay;
		this.gestureDetector = new GestureDetector(new SwipeGestureListener(this));
		this.tapSuppressed = false;
		this.ignoreNextTap = false;
		this.swipeAllowed = true;
		this.longSwipeActive = false;
		this.swipeThreshold = 700;
		this.lastTapId = -1;
	}

	/**
	 * Does nothing unless both customStatusBarEnable and isDragToBrightness are set. A null event
	 * removes the slider at once; dismiss true with an event first updates it, then animates it away.
	 */
	public final void adjustBrightness(MotionEvent motionEvent, boolean dismiss) {
		Log.e("on Long Swipe", "called");
		if(!AppState.sharedPreferences.getBoolean("customStatusBarEnable", false) || !AppState.sharedPreferences.getBoolean("isDragToBrightness", false)) {
			return;
		}
		// With no event, brightness stays at 150, which shows as 58%.
		int percent = 100;
		int brightness = 150;
		int scaled = 0;
		GestureOverlay gestureOverlay = this.overlay;
		if(motionEvent != null) {
			// Map the horizontal touch position onto the 0..255 brightness range
			float rawX = ((float)motionEvent.getRawX());
			// For example, a touch at x 540 on a 1080 px screen gives 255 * 540 / 1080 = 127.
			float scaledX = 255.0f * rawX;
			float screenWidth = ((float)gestureOverlay.context.getResources().getDisplayMetrics().widthPixels);
			int value = (int)(scaledX / screenWidth);
			// Both settings are written on every call with an event, even when the slider
			// indicator preference is off.
			Settings.System.putInt(gestureOverlay.context.getContentResolver(), "screen_brightness_mode", 0);
			Settings.System.putInt(gestureOverlay.context.getContentResolver(), "screen_brightness", value);
			brightness = value;
		}
		// Converts 0..255 to a percent: 127 gives 49. Any result over 100 leaves percent at 100.
		scaled = (brightness * 100) / 0xFF;
		if(scaled <= 100) {
			percent = scaled;
		}
		if(AppState.sharedPreferences.getBoolean("sliderIndicatorEnable", false)) {
			Log.e("show indicator ", "111111111111");
			Log.e("value of event", "" + motionEvent);
			Log.e("value of z", "" + dismiss);
			// A null event comes from a plain lift in handleTouch. It detaches the slider without
			// animation and resets indicatorShowing.
			if(motionEvent == null) {
				Log.e("motion event null", "GGGGGGGGGG");
				if(GestureOverlay.sliderView != null) {
					try {
						gestureOverlay.windowManager.removeView(GestureOverlay.sliderView);
					}
					catch(IllegalArgumentException illegalArgumentException) {
						illegalArgumentException.printStackTrace();
					}
					gestureOverlay.indicatorShowing = false;
					GestureOverlay.sliderView = null;
				}
				return;
			}
			WindowManager windowManager = gestureOverlay.windowManager;
			windowManager.getDefaultDisplay().getWidth();
			windowManager.getDefaultDisplay().getHeight();
			// Only the first event inflates the view; later events reuse it.
			if(GestureOverlay.sliderView == null) {
				GestureOverlay.sliderView = LayoutInflater.from(gestureOverlay.context).inflate(R.layout.btightness_inicator, null);
			}
			ImageView iconView = (ImageView)GestureOverlay.sliderView.findViewById(R.id.iv_slidericon);
			iconView.setImageResource(R.drawable.ic_brightness);
			iconView.setColorFilter(AppState.sharedPreferences.getInt("indicatorIconColor", Color.WHITE));
			ImageView backgroundView = (ImageView)GestureOverlay.sliderView.findViewById(R.id.iv_sliderindicatorbackground);
			switch(AppState.sharedPreferences.getInt("sliderIndicatorStyle", 0)) {
			case 0: {
				backgroundView.setImageResource(R.drawable.ic_triangle);
				break;
			}
			case 1: {
				backgroundView.setImageResource(R.drawable.ic_rounded_squere);
				break;
			}
			case 2: {
				backgroundView.setImageResource(R.drawable.ic_polygone);
				break;
			}
			case 3: {
				backgroundView.setImageResource(R.drawable.ic_teardrop);
				break;
			}
			case 4: {
				backgroundView.setImageResource(R.drawable.ic_shape_rectangle);
				break;
			}
			case 5: {
				backgroundView.setImageResource(R.drawable.circle_shape);
				break;
			}
			case 6: {
				backgroundView.setImageResource(R.drawable.ic_heart);
				break;
			}
			case 7: {
				backgroundView.setImageResource(R.drawable.ic_hand);
				break;
			}
			case 8: {
				backgroundView.setImageResource(R.drawable.ic_basic_rounded);
				break;
			}
			case 9: {
				backgroundView.setImageResource(R.drawable.ic_rounded_triangle);
				break;
			}
			default: {
				backgroundView.setImageResource(0);
			}
			}
			backgroundView.setColorFilter(AppState.sharedPreferences.getInt("indicatorBackgroundColor", Color.BLACK));
			// Style 10 falls into the default case above, which clears the background image. Here
			// it also gives the icon row a 60 dp height with 20 dp left and 10 dp bottom margins.
			if(AppState.sharedPreferences.getInt("sliderIndicatorStyle", 0) == 10) {
				RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams(-1, MyService.dpToPx(gestureOverlay.context, 60));
				iconLayoutParams.addRule(12, -1);
				iconLayoutParams.leftMargin = MyService.dpToPx(gestureOverlay.context, 20);
				iconLayoutParams.bottomMargin = MyService.dpToPx(gestureOverlay.context, 10);
				((RelativeLayout)GestureOverlay.sliderView.findViewById(R.id.rl_icn)).setLayoutParams(iconLayoutParams);
			}
			TextView percentView = (TextView)GestureOverlay.sliderView.findViewById(R.id.tv_slidertext);
			percentView.setText(percent + "%");
			percentView.setTextColor(AppState.sharedPreferences.getInt("indicatorIconColor", Color.WHITE));
			int indicatorHeight = gestureOverlay.context.getResources().getDisplayMetrics().heightPixels / 2;
			// The window sits at 41% of the screen width and at the status bar height from the
			// top, and is half the screen height tall.
			WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(-2, indicatorHeight, ((int)(((double)gestureOverlay.context.getResources().getDisplayMetrics().widthPixels) * 0.41)), MyService.statusBarHeightPx, 2032, -2130705624, -3);
			gestureOverlay.indicatorParams = layoutParams;
			layoutParams.gravity = 51;
			// The first event attaches the window and starts a 150 ms slide-in; later events only
			// update its layout. So indicatorShowing must match whether sliderView is attached.
			if(!gestureOverlay.indicatorShowing) {
				gestureOverlay.indicatorShowing = true;
				Log.e("animation called", "yyyyyyy");
				GestureOverlay.sliderView.animate().translationY(((float)(gestureOverlay.context.getResources().getDisplayMetrics().heightPixels / 10))).setDuration(150L);
				try {
					windowManager.addView(GestureOverlay.sliderView, gestureOverlay.indicatorParams);
				}
				catch(Exception exception) {
					exception.printStackTrace();
				}
			}
			else {
				try {
					windowManager.updateViewLayout(GestureOverlay.sliderView, layoutParams);
				}
				catch(Exception exception) {
					exception.printStackTrace();
				}
			}
			// The slide runs back to 0 over 100 ms, and IndicatorAnimationListener with action 1
			// removes the view and resets the shared state when it ends.
			if(dismiss) {
				Log.e("inside z called", "i");
				GestureOverlay.sliderView.animate().translationY(0.0f).setDuration(100L).setInterpolator(new LinearInterpolator()).setListener(new IndicatorAnimationListener(gestureOverlay, 1));
				Log.e("drag called", "every time");
			}
		}
	}

	/**
	 * Returns false for lifts that end a long swipe or a suppressed tap and true for a double tap.
	 * Otherwise it returns whatever the GestureDetector returns.
	 */
	public final boolean handleTouch(View view, MotionEvent motionEvent) {
		int pointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
		motionEvent.getAction();
		if(motionEvent.getAction() == 0) {
			this.downX = motionEvent.getRawX();
			this.downY = motionEvent.getRawY();
			// One tracker is kept and cleared on each down, so velocity covers only the current
			// gesture.
			if(this.velocityTracker == null) {
				this.velocityTracker = VelocityTracker.obtain();
			}
			else {
				this.velocityTracker.clear();
			}
			this.velocityTracker.addMovement(motionEvent);
		}
		else if(motionEvent.getAction() == 2) {
			if(this.velocityTracker == null) {
				this.velocityTracker = VelocityTracker.obtain();
			}
			this.velocityTracker.addMovement(motionEvent);
			// The 1000 unit gives pixels per second, the unit swipeThreshold uses.
			this.velocityTracker.computeCurrentVelocity(1000);
			float rawX = motionEvent.getRawX();
			int deltaX = (int)(rawX - this.downX);
			float rawY = motionEvent.getRawY();
			int deltaY = (int)(rawY - this.downY);
			// A slow horizontal drag counts as a long swipe that adjusts brightness
			if(Math.abs(deltaX) > Math.abs(deltaY)) {
				// A drag at 500 px/s is below 700 and adjusts brightness. One at 900 px/s clears
				// longSwipeActive instead.
				if(Math.abs(this.velocityTracker.getXVelocity(pointerId)) < ((float)this.swipeThreshold)) {
					Log.e("Long swipe", "DDDDDDDDDDDDDDD");
					this.longSwipeActive = true;
					this.swipeAllowed = false;
					this.adjustBrightness(motionEvent, false);
				}
				else {
					this.longSwipeActive = false;
				}
			}
			else if(this.longSwipeActive) {
				this.longSwipeActive = false;
			}
		}
		else if(motionEvent.getAction() == 1) {
			Log.e("on action up", "called==" + this.longSwipeActive);
			this.swipeAllowed = true;
			if(this.longSwipeActive) {
				Log.e("Long Swipe", "AAAAAAAAAAAAAAAAAAAAAA");
				this.longSwipeActive = false;
				this.adjustBrightness(motionEvent, true);
				return false;
			}
			this.adjustBrightness(null, true);
			this.longSwipeActive = false;
			if(this.tapSuppressed) {
				this.tapSuppressed = false;
				return false;
			}
			// A pending single-tap message for this view means this is the second tap
			if(this.tapHandler != null && this.tapHandler.hasMessages(view.getId())) {
				Log.e("double tap", "BBBBBBBBBBBBBBBBBBBBBBB");
				// Cancels the queued single tap, so only the double-tap action runs.
				this.tapHandler.removeMessages(this.lastTapId);
				this.lastTapId = -1;
				GestureOverlay gestureOverlay = this.overlay;
				if(AppState.sharedPreferences.getBoolean("isGestureEnable", false)) {
					gestureOverlay.performAction(AppState.sharedPreferences.getInt("doubleTapOperation", 0));
				}
				Log.e("double tap", "called");
				this.gestureDetector.onTouchEvent(motionEvent);
				return true;
			}
			// This is a first tap. A fresh DoubleTapHandler gets a message carrying
			// SingleTapAction, due in 350 ms, and a lift on the same view id before then counts as
			// a double tap.
			this.lastTapId = view.getId();
			if(this.ignoreNextTap) {
				this.ignoreNextTap = false;
			}
			else {
				this.tapHandler = new DoubleTapHandler(this);
				Message message = Message.obtain();
				message.what = this.lastTapId;
				message.obj = new SingleTapAction(this, 10);
				this.tapHandler.sendMessageDelayed(message, 350L);
			}
		}
		return this.gestureDetector.onTouchEvent(motionEvent);
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		return this.handleTouch(view, motionEvent);
	}
}
