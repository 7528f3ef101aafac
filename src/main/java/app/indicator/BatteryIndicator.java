/*
 * Shows a horizontal bar in the floating view whose width follows the battery level and whose size
 * and colour come from shared preferences. applyVisibility drives it: it calls loadSettings, and
 * when the bar is enabled it reads the level, sizes the bar through buildLayoutParams, colours it
 * through applyBackground and registers a battery broadcast receiver. When the bar is disabled it
 * hides the bar and the animation view. The constructor looks both views up in
 * MyService.floatingView, so that view must exist before construction.
 */
package app.indicator;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.BatteryManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvivel.statusbariconhider.R;
import com.lorvivel.statusbariconhider.services.MyService;

import common.BatteryStateReceiver;

import settings.BatteryStatusBarSettings;

import state.AppState;

public final class BatteryIndicator {
	public final LottieAnimationView animationView;
	public final LinearLayout barLayout;
	public final BatteryManager batteryManager;
	public final Context context;
	public int height;
	/**
	 * Treated as a percent: buildLayoutParams scales the screen width by it and applyBackground
	 * compares it with the thresholds. It stays 0 until applyVisibility reads it.
	 */
	public int level;
	public BatteryStateReceiver receiver;
	public BatteryStatusBarSettings settings;

	public BatteryIndicator(Context context, BatteryManager batteryManager) {
		this.level = 0;
		this.height = 3;
		this.context = context;
		this.batteryManager = batteryManager;
		context.getPackageManager();
		this.barLayout = (LinearLayout) MyService.floatingView.findViewById(R.id.ll_batterybar);
		this.animationView = (LottieAnimationView) MyService.floatingView.findViewById(R.id.animation_view);
	}

	/**
	 * Builds a new settings object on every call, defaulting to disabled, height 10, low 30 and
	 * high 70. buildLayoutParams and applyBackground read this.settings, so this must run before
	 * them.
	 */
	public final void loadSettings() {
		BatteryStatusBarSettings was = new BatteryStatusBarSettings();
		this.settings = was;
		was.enabled = AppState.sharedPreferences.getBoolean("batteryIndicatorEnable", false);
		this.settings.height = AppState.sharedPreferences.getInt("batteryIndicatorHeight", 10);
		AppState.sharedPreferences.getInt("batteryIndicatorOffset", 0);
		this.settings.alignment = AppState.sharedPreferences.getInt("batteryIndicatorAlignment", 0);
		this.settings.animateWhileCharge = AppState.sharedPreferences.getBoolean("batteryAnimateWhileCharge", false);
		this.settings.color = AppState.sharedPreferences.getInt("batteryColor", -14897016);
		this.settings.lowHighColorEnabled = AppState.sharedPreferences.getBoolean("batteryLowHighColorEnable", false);
		this.settings.lowValue = AppState.sharedPreferences.getInt("batteryLowValue", 30);
		this.settings.highValue = AppState.sharedPreferences.getInt("batteryHighValue", 70);
		this.settings.lowValueColor = AppState.sharedPreferences.getInt("batteryLowValueColor", -65536);
		this.settings.highValueColor = AppState.sharedPreferences.getInt("batteryHighValueColor", -16531382);
	}

	/**
	 * Three cases set height and top margin. With the custom status bar on, the stored height and
	 * offset are used as they are. Otherwise a height above MyService.statusBarHeightPx is cut to
	 * that value, which also becomes the margin, and a smaller height keeps the stored offset. For
	 * width, a 1080 px screen at level 45 gives 486 px.
	 */
	public final RelativeLayout.LayoutParams buildLayoutParams() {
		// The bar's width is the battery level as a share of the screen width
		int barWidth = (this.context.getResources().getDisplayMetrics().widthPixels * this.level) / 100;
		int offset;
		RelativeLayout.LayoutParams layoutParams;
		if(AppState.sharedPreferences.getBoolean("customStatusBarEnable", false)) {
			layoutParams = new RelativeLayout.LayoutParams(barWidth, this.settings.height);
			offset = AppState.sharedPreferences.getInt("batteryIndicatorOffset", 0);
		}
		else if(this.settings.height > MyService.statusBarHeightPx) {
			layoutParams = new RelativeLayout.LayoutParams(barWidth, MyService.statusBarHeightPx);
			offset = MyService.statusBarHeightPx;
		}
		else {
			layoutParams = new RelativeLayout.LayoutParams(barWidth, this.settings.height);
			offset = AppState.sharedPreferences.getInt("batteryIndicatorOffset", 0);
		}
		layoutParams.topMargin = offset;
		int alignment = AppState.sharedPreferences.getInt("batteryIndicatorAlignment", 0);
		// Alignment 0 maps to rule 9, 1 to rule 14 and any other stored value to rule 11; -1 is
		// the value RelativeLayout takes as true for a rule.
		int rule = alignment == 0 ? 9 : (AppState.sharedPreferences.getInt("batteryIndicatorAlignment", 0) == 1 ? 14 : 11);
		layoutParams.addRule(rule, -1);
		return layoutParams;
	}

	public final void applyVisibility() {
		this.loadSettings();
		if(this.settings.enabled) {
			// The level is read again on each call, before the layout and colour that depend on
			// it.
			this.level = this.batteryManager.getIntProperty(4);
			this.barLayout.setLayoutParams(this.buildLayoutParams());
			this.barLayout.setBackground(new ColorDrawable(this.settings.color));
			this.barLayout.setVisibility(0);
			this.applyBackground();
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
			intentFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
			intentFilter.addAction("android.intent.action.BATTERY_CHANGED");
			// A repeated call replaces the receiver, so one handler sees each broadcast.
			if(this.receiver != null) {
				this.context.unregisterReceiver(this.receiver);
			}
			this.receiver = new BatteryStateReceiver(this, 3);
			this.context.registerReceiver(this.receiver, intentFilter);
			return;
		}
		this.barLayout.clearAnimation();
		this.animationView.setVisibility(8);
		this.barLayout.setVisibility(8);
	}

	/**
	 * With low/high colours on, a level at or below lowValue gets lowValueColor, at or above
	 * highValue gets highValueColor, and anything between gets color. With defaults 30 and 70,
	 * level 30 is low, 50 plain and 70 high. Low is tested first, so it wins if the thresholds
	 * overlap.
	 */
	public final void applyBackground() {
		int color;
		if(!this.settings.lowHighColorEnabled) {
			color = this.settings.color;
		}
		else if(this.level <= this.settings.lowValue) {
			color = this.settings.lowValueColor;
		}
		else if(this.level >= this.settings.highValue) {
			color = this.settings.highValueColor;
		}
		else {
			color = this.settings.color;
		}
		this.barLayout.setBackground(new ColorDrawable(color));
	}
}
