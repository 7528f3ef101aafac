/*
 * Runs a quick action chosen by an integer code, then can show a small floating indicator for it.
 * performAction dispatches the code to global accessibility actions, the flashlight, system
 * settings, do-not-disturb or volume toggles. When enableToggleIndicator is set it inflates the
 * static toggleView, adds it to the window manager, posts a delayed action and may vibrate.
 * toggleView and sliderView are static, so all instances share one indicator of each kind;
 * GestureTouchListener and IndicatorAnimationListener clear them after removing the view.
 * Flashlight state lives in cameraManager or camera, where a non-null field means this object
 * turned the light on.
 */
package app.indicator;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import common.DelayedAction;

import com.lorvivel.statusbariconhider.R;
import com.lorvivel.statusbariconhider.services.MyService;

import common.NotificationChannelHelper;

import state.AppState;

import app.ui.listeners.SystemServiceHelper;

public final class GestureOverlay {
	/**
	 * Non-null only between the on and off calls of the API 23+ torch path; action 8 reads it to
	 * pick which call to make.
	 */
	public CameraManager cameraManager;
	public final Context context;
	/**
	 * Plays the same role as cameraManager below API 23 and holds the opened Camera while the
	 * torch is on.
	 */
	public Camera camera;
	public final AudioManager audioManager;
	public final LinearLayout gestureArea;
	public final NotificationManager notificationManager;
	public WindowManager.LayoutParams indicatorParams;
	public final Vibrator vibrator;
	public final MyService service;
	public final WindowManager windowManager;
	/**
	 * True while the brightness slider is attached. GestureTouchListener sets and clears it, and
	 * IndicatorAnimationListener clears it.
	 */
	public boolean indicatorShowing;
	public static View sliderView = null;
	/**
	 * While this is non-null, performAction shows no new indicator and does not vibrate. It stays
	 * blocked until IndicatorAnimationListener with action 0 clears it.
	 */
	public static View toggleView = null;

	public GestureOverlay(Context context, Vibrator vibrator, NotificationManager notificationManager, AudioManager audioManager, WindowManager windowManager, MyService myService) {
		this.indicatorShowing = false;
		this.context = context;
		this.vibrator = vibrator;
		this.gestureArea = (LinearLayout)MyService.floatingView.findViewById(R.id.ll_gestrearea);
		context.getPackageManager();
		this.service = myService;
		this.notificationManager = notificationManager;
		this.audioManager = audioManager;
		this.windowManager = windowManager;
	}

	/**
	 * Codes 1..18 run an action. 0 does nothing and shows no indicator; other codes only show the
	 * indicator with a fallback icon.
	 */
	public final void performAction(int action) {
		if(action == 1) {
			// Codes 1 to 5 go through the static MyService.instance, while 6, 7, 11 and 12 use the
			// service passed to the constructor.
			MyService.instance.performGlobalAction(8);
		}
		else if(action == 2) {
			MyService.instance.performGlobalAction(9);
		}
		else if(action == 3) {
			MyService.instance.performGlobalAction(7);
		}
		else if(action == 4) {
			MyService.instance.performGlobalAction(6);
		}
		else if(action == 5) {
			MyService.instance.performGlobalAction(1);
		}
		else if(action == 6) {
			this.service.performGlobalAction(2);
		}
		else if(action == 7) {
			this.service.performGlobalAction(3);
		}
		else if(action == 8) {
			// Toggle the flashlight
			try {
				// The camera2 torch path needs API 23. Older devices open the legacy Camera, set
				// torch flash mode and start a preview.
				if(Build.VERSION.SDK_INT >= 23) {
					if(this.cameraManager != null) {
						// Only the first camera id is used. Clearing the field afterwards makes
						// the next action 8 take the on branch.
						SystemServiceHelper.turnOffTorch(this.cameraManager, this.cameraManager.getCameraIdList()[0]);
						this.cameraManager = null;
					}
					else {
						this.cameraManager = (CameraManager)this.context.getSystemService("camera");
						SystemServiceHelper.turnOnTorch(this.cameraManager, this.cameraManager.getCameraIdList()[0]);
					}
				}
				else if(this.camera != null) {
					this.camera.release();
					this.camera = null;
				}
				else {
					this.camera = Camera.open();
					Camera.Parameters parameters = this.camera.getParameters();
					parameters.setFlashMode("torch");
					this.camera.setParameters(parameters);
					this.camera.startPreview();
				}
			}
			catch(Exception exception) {
				// A camera failure is only logged, and the indicator step below still runs.
				exception.printStackTrace();
			}
		}
		else if(action == 9) {
			try {
				// Auto-rotation 0 becomes 1 and any other value becomes 0. A missing setting
				// throws before anything is written.
				if(Settings.System.getInt(this.context.getContentResolver(), "accelerometer_rotation") == 0) {
					Settings.System.putInt(this.context.getContentResolver(), "accelerometer_rotation", 1);
				}
				else {
					Settings.System.putInt(this.context.getContentResolver(), "accelerometer_rotation", 0);
				}
			}
			catch(Settings.SettingNotFoundException settingNotFoundException) {
				settingNotFoundException.printStackTrace();
			}
		}
		else if(action == 10) {
			if(Build.VERSION.SDK_INT >= 23) {
				// Below API 23 this action does nothing.
				if(this.notificationManager.getCurrentInterruptionFilter() == NotificationManager.INTERRUPTION_FILTER_PRIORITY) {
					SystemServiceHelper.allowAllInterruptions(this.notificationManager);
				}
				else {
					SystemServiceHelper.allowPriorityInterruptionsOnly(this.notificationManager);
				}
			}
		}
		else if(action == 11) {
			this.service.performGlobalAction(4);
		}
		else if(action == 12) {
			this.service.performGlobalAction(5);
		}
		else if(action == 13) {
			try {
				// Brightness mode 1 becomes 0 and any other value becomes 1.
				if(Settings.System.getInt(this.context.getContentResolver(), "screen_brightness_mode") == 1) {
					Settings.System.putInt(this.context.getContentResolver(), "screen_brightness_mode", 0);
				}
				else {
					Settings.System.putInt(this.context.getContentResolver(), "screen_brightness_mode", 1);
				}
			}
			catch(Settings.SettingNotFoundException settingNotFoundException) {
				settingNotFoundException.printStackTrace();
			}
		}
		else if(action == 14) {
			// Each volume toggle jumps between 0 and the stream maximum: a stream at maximum goes
			// silent and any lower level goes to maximum. Flags of 0 ask for no volume UI.
			if(this.audioManager.getStreamVolume(3) == this.audioManager.getStreamMaxVolume(3)) {
				this.audioManager.setStreamVolume(3, 0, 0);
			}
			else {
				this.audioManager.setStreamVolume(3, this.audioManager.getStreamMaxVolume(3), 0);
			}
		}
		else if(action == 16) {
			if(this.audioManager.getStreamVolume(5) == this.audioManager.getStreamMaxVolume(5)) {
				this.audioManager.setStreamVolume(5, 0, 0);
			}
			else {
				this.audioManager.setStreamVolume(5, this.audioManager.getStreamMaxVolume(5), 0);
			}
		}
		else if(action == 17) {
			if(this.audioManager.getStreamVolume(4) == this.audioManager.getStreamMaxVolume(4)) {
				this.audioManager.setStreamVolume(4, 0, 0);
			}
			else {
				this.audioManager.setStreamVolume(4, this.audioManager.getStreamMaxVolume(4), 0);
			}
		}
		else if(action == 15) {
			if(this.audioManager.getStreamVolume(2) == this.audioManager.getStreamMaxVolume(2)) {
				this.audioManager.setStreamVolume(2, 0, 0);
			}
			else {
				this.audioManager.setStreamVolume(2, this.audioManager.getStreamMaxVolume(2), 0);
			}
		}
		else if(action == 18) {
			// The voice call stream's lowest level may be above 0 on some devices.
			if(this.audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL) == this.audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL)) {
				this.audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, 0, 0);
			}
			else {
				this.audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, this.audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
			}
		}
		// Code 0, a disabled preference or an existing toggleView all skip the indicator and the
		// vibration.
		if(action != 0 && AppState.sharedPreferences.getBoolean("enableToggleIndicator", false)) {
			if(GestureOverlay.toggleView == null) {
				if(GestureOverlay.toggleView == null) {
					GestureOverlay.toggleView = LayoutInflater.from(this.context).inflate(R.layout.indicator, null);
				}
				ImageView iconView = (ImageView)GestureOverlay.toggleView.findViewById(R.id.iv_icon);
				int iconRes = action == 1 ? R.drawable.ic_turn_off_screen : (action == 2 ? R.drawable.ic_screenshot : (action == 3 ? R.drawable.ic_split_screen : (action == 4 ? R.drawable.ic_power_off : (action == 5 ? R.drawable.ic_back_funct : (action == 6 ? R.drawable.ic_home_func : (action == 7 ? R.drawable.ic_recent_funct : (action == 8 ? R.drawable.ic_flashlight : (action == 9 ? R.drawable.ic_toggle_rotation : (action == 10 ? R.drawable.ic_toggle_do_not_disturb : (action == 11 ? R.drawable.ic_expand_notification : (action == 12 ? R.drawable.ic_expand_quick_settings : (action == 13 ? R.drawable.ic_set_brightness : (action == 14 ? R.drawable.ic_set_media_volume : (action == 15 ? R.drawable.ic_set_ring_volume : (action == 16 ? R.drawable.ic_set_notification_volume : (action == 17 ? R.drawable.ic_set_alarm_volume : (action == 18 ? R.drawable.ic_set_voice_call_volume : R.drawable.ic_notification_ios)))))))))))))))));
				iconView.setImageResource(iconRes);
				iconView.setColorFilter(AppState.sharedPreferences.getInt("indicatorIconColor", Color.WHITE));
				((ImageView)GestureOverlay.toggleView.findViewById(R.id.iv_background)).setColorFilter(AppState.sharedPreferences.getInt("indicatorBackgroundColor", Color.BLACK));
				// The window sits at 45% of the screen width, 486 px on a 1080 px screen, and is a
				// third of the screen height tall.
				int indicatorX = (int)(((double)this.context.getResources().getDisplayMetrics().widthPixels) * 0.45);
				WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(-2, this.context.getResources().getDisplayMetrics().heightPixels / 3, indicatorX, 0, 2032, 218104616, -3);
				this.indicatorParams = layoutParams;
				layoutParams.gravity = 51;
				// The 100 ms slide of one twelfth of the screen height, 160 px on a 1920 px
				// screen, is set up before the view is attached.
				GestureOverlay.toggleView.animate().translationY(((float)(this.context.getResources().getDisplayMetrics().heightPixels / 12))).setDuration(100L);
				try {
					// An addView failure is logged, and the delayed action and vibration still
					// follow.
					this.windowManager.addView(GestureOverlay.toggleView, this.indicatorParams);
				}
				catch(Exception exception) {
					exception.printStackTrace();
				}
				// new Handler() binds to the calling thread's Looper, so this must run on a thread
				// that has one.
				new Handler().postDelayed(new DelayedAction(this, 10), 700L);
				SharedPreferences preferences = AppState.sharedPreferences;
				// API 26 and above cancel any running vibration and use the effect from
				// NotificationChannelHelper. Older devices vibrate for 50 ms.
				if(preferences != null && preferences.getBoolean("isVibrateWhileGesture", false)) {
					if(Build.VERSION.SDK_INT >= 26) {
						this.vibrator.cancel();
						this.vibrator.vibrate(NotificationChannelHelper.createVibrationEffect());
					}
					else {
						this.vibrator.vibrate(50L);
					}
				}
			}
		}
	}
}
