/*
 * Builds the battery indicator settings screen. onCreate logs a page view, makes sure the shared
 * preferences exist, binds every control and fills it from stored values with fixed defaults. Only
 * after that does it attach listeners, so loading the stored state does not fire them.
 * applyIndicatorLimits must run before the height and offset bars get their stored progress,
 * because it sets the ranges those values are placed in. The listeners come from a few shared
 * classes, each built with this activity and an integer. notifyService lets other code ask the
 * running service, if there is one, to redo its status bar layout.
 */
package com.lorvivel.statusbariconhider.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import callbacks.InterstitialBackCallback;

import app.ads.AdLayoutListener;
import app.profile.DelegatingAdapter;
import app.ui.listeners.AlignmentRadioListener;
import app.ui.listeners.BatteryDialogClickListener;
import app.ui.listeners.BatteryIndicatorCheckListener;

import com.lorvivel.statusbariconhider.R;
import com.lorvivel.statusbariconhider.services.MyService;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jaygoo.widget.RangeSeekBar;

import base.ActivityHolder;

import state.AppState;

import banner.AdBannerView;

import network.NetworkCache;

import t3.InterstitialAd;

import callbacks.OrderItemCallback;

/** Battery indicator settings screen. */
public class BatteryBarActivity extends ActivityHolder {

    public static final int defaultZero = 0;

    public Switch batteryBarSwitch;
    public RadioGroup alignmentGroup;
    public ImageView iconImage, lowColorImage, highColorImage, resetButton;
    public TextView lowText, highText,heightText,offsetText;
    public CardView lowColorCard, highColorCard, backgroundColorCard;
    public Switch highLowColorSwitch, animatedSwitch;
    public RangeSeekBar heightSeekBar, offsetSeekBar, rangeSlider;
    public AdBannerView adView;
    public boolean adLoaded = false;
    public FirebaseAnalytics analytics;
    public InterstitialAd bannerAds;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_bar);
        this.analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("Page", "Battery Bar");
        this.analytics.logEvent("PageView", bundle);
        // AppState.sharedPreferences is shared across the process and may still be null if this screen
        // opens first. Every read below depends on it being set here.
        if (AppState.sharedPreferences == null) {
            AppState.sharedPreferences = getSharedPreferences("sharedPrefName", Context.MODE_PRIVATE);
        }

        // The flag lets the window draw the status bar background, so the transparent color set
        // next lets the window's background drawable show through behind the bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
        Drawable background = getResources().getDrawable(R.drawable.battery_top);
        getWindow().setBackgroundDrawable(background);

        batteryBarSwitch = findViewById(R.id.switchBatteryBar);
        resetButton = findViewById(R.id.resetBtn);
        backgroundColorCard = findViewById(R.id.layoutBackgroundColor);
        iconImage = findViewById(R.id.imgIcon);
        lowColorImage = findViewById(R.id.imgLowColor);
        highText = findViewById(R.id.txtHigh);
        lowText = findViewById(R.id.txtLow);
        highColorImage = findViewById(R.id.imgHighColor);
        rangeSlider = findViewById(R.id.txtRangeSlider);
        // The slider and the two labels read the same keys with the same defaults, so on a fresh
        // install the slider shows 30 to 70 and the labels read "30" and "70".
        rangeSlider.setProgress(AppState.sharedPreferences.getInt("batteryLowValue", 30), AppState.sharedPreferences.getInt("batteryHighValue", 70));
        lowText.setText(String.valueOf(AppState.sharedPreferences.getInt("batteryLowValue", 30)));
        highText.setText(String.valueOf(AppState.sharedPreferences.getInt("batteryHighValue", 70)));
        highColorCard = findViewById(R.id.layoutHighColor);
        heightSeekBar = findViewById(R.id.heightSeekbar);
        highLowColorSwitch = findViewById(R.id.switchHighLowColor);
        lowColorCard = findViewById(R.id.layoutLowColor);
        animatedSwitch = findViewById(R.id.switchAnimated);
        alignmentGroup = findViewById(R.id.alignRadioGroup);
        heightText = findViewById(R.id.txtHeight);
        offsetText = findViewById(R.id.textOffset);
        offsetSeekBar = findViewById(R.id.offsetSeekbar);

        // Ranges are set here, before the stored height and offset are applied below. With the
        // defaults the height bar spans 10 to 20, and the stored height of 10 sits at its low end.
        applyIndicatorLimits();
        // The stored alignment is the view id of a radio button, not an index. With nothing
        // stored, the left button is checked.
        alignmentGroup.check(AppState.sharedPreferences.getInt("batteryAlignmentSelected", R.id.alignLeft));
        batteryBarSwitch.setChecked(AppState.sharedPreferences.getBoolean("batteryIndicatorEnable", false));
        heightSeekBar.setProgress(AppState.sharedPreferences.getInt("batteryIndicatorHeight", 10));
        heightText.setText(String.valueOf(AppState.sharedPreferences.getInt("batteryIndicatorHeight", 10)));
        offsetSeekBar.setProgress(AppState.sharedPreferences.getInt("batteryIndicatorOffset", 0));
        offsetText.setText(String.valueOf(AppState.sharedPreferences.getInt("batteryIndicatorOffset", 0)));

        LinearLayout banner = findViewById(R.id.ad_view_container);
        adView = new AdBannerView(this);
        banner.addView(adView);
        banner.getViewTreeObserver().addOnGlobalLayoutListener(new AdLayoutListener(this, 1));

        findViewById(R.id.backBtn).setOnClickListener(new BatteryDialogClickListener(this, 0));
        // Colors are stored as packed ARGB ints and shown as solid ColorDrawable swatches. Each
        // key has its own fallback color.
        iconImage.setImageDrawable(new ColorDrawable(AppState.sharedPreferences.getInt("batteryColor", -14897016)));
        lowColorImage.setImageDrawable(new ColorDrawable(AppState.sharedPreferences.getInt("batteryLowValueColor", -65536)));
        highColorImage.setImageDrawable(new ColorDrawable(AppState.sharedPreferences.getInt("batteryHighValueColor", -16531382)));
        highLowColorSwitch.setChecked(AppState.sharedPreferences.getBoolean("batteryLowHighColorEnable", false));
        animatedSwitch.setChecked(AppState.sharedPreferences.getBoolean("batteryAnimateWhileCharge", false));
        // Listeners are attached only after every control has its stored value, so the setChecked
        // and setProgress calls above do not reach them.
        batteryBarSwitch.setOnCheckedChangeListener(new BatteryIndicatorCheckListener(this, 0));
        rangeSlider.setOnRangeChangedListener(new OrderItemCallback(this, 8));
        resetButton.setOnClickListener(new BatteryDialogClickListener(this, 1));
        highLowColorSwitch.setOnCheckedChangeListener(new BatteryIndicatorCheckListener(this, 1));
        animatedSwitch.setOnCheckedChangeListener(new BatteryIndicatorCheckListener(this, 2));
        lowColorCard.setOnClickListener(new BatteryDialogClickListener(this, 2));
        highColorCard.setOnClickListener(new BatteryDialogClickListener(this, 3));
        heightSeekBar.setOnRangeChangedListener(new NetworkCache(this));
        offsetSeekBar.setOnRangeChangedListener(new DelegatingAdapter(this, 13));
        alignmentGroup.setOnCheckedChangeListener(new AlignmentRadioListener(this));
        backgroundColorCard.setOnClickListener(new BatteryDialogClickListener(this, 4));

        // Registering with this activity as lifecycle owner ties the callback to the screen's
        // lifecycle. The true argument starts it enabled, so it takes back presses in place of the
        // default handling.
        getOnBackPressedDispatcher().addCallback(this, new InterstitialBackCallback(this, true, 1));
    }
    /**
     * Sets the seekbar ranges and keeps each bar's current minimum interval. Height is fixed at 10
     * to 20. Offset runs from 0 to the stored custom status bar height minus 15, so with the
     * default height of 50 the offset tops out at 35. It reads AppState.sharedPreferences, so it
     * must run after onCreate has set it.
     */
    public final void applyIndicatorLimits() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            getResources().getDimensionPixelSize(resourceId);
        }
        heightSeekBar.setRange(10.0f, 20.0f, heightSeekBar.minInterval);
        offsetSeekBar.setRange(0, (float) (AppState.sharedPreferences.getInt("customStatusBarHeight", 50) - 15), offsetSeekBar.minInterval);
    }

    /**
     * Static, so it can be called without an activity instance. If the service has not set its
     * instance, nothing happens.
     */
    public static void notifyService() {
        MyService currentInstance = MyService.instance;
        if (currentInstance != null) currentInstance.updateStatusBarLayout();
    }
}
