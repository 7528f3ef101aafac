/*
 * Binds the slider indicator settings screen: it shows the saved colours, switch states and style
 * label, then gives each control a listener that carries an index. IndicatorMenuListener gets 0 to
 * 4 for reset, accent colour, back, background colour and style, and ToggleSettingListener gets 3
 * and 4 for the two switches. A style chosen in the picker comes back through onActivityResult
 * under request code 101 and only updates the label here. Back presses go through an
 * InterstitialBackCallback.
 */
package com.lorvivel.statusbariconhider.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import callbacks.InterstitialBackCallback;

import com.lorvivel.statusbariconhider.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import base.ActivityHolder;

import state.AppState;

import banner.AdBannerView;

import app.ads.AdLayoutListener;

import app.ui.listeners.IndicatorMenuListener;
import app.ui.listeners.ToggleSettingListener;

import t3.InterstitialAd;

/**
 * Settings screen for the slider indicator. Colours, switches and the style label are read from
 * AppState.sharedPreferences when the screen is created.
 */
public class IndicatorActivity extends ActivityHolder {

    public static final int DEFAULT_STYLE = 0;
    public LinearLayout accentColorPicker,bgColorPicker,styleLayout;
    public ImageView resetButton,iconImage,backgroundImage;
    public Switch toggleSwitch,indicatorSwitch;
    public TextView styleName;
    public InterstitialAd styleHelper;
    public AdBannerView adView;
    public boolean initialized = false;


    public FirebaseAnalytics analytics;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indicator);

        // LOGGING ANALYTICS
        analytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString("Page", "Slider Indicators");
        analytics.logEvent("PageView", params);

        accentColorPicker = findViewById(R.id.accentColorPicker);
        // Same transparent status bar over a drawable window background as the other screens, here
        // indicator_top.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        Drawable background = getResources().getDrawable(R.drawable.indicator_top);
        getWindow().setBackgroundDrawable(background);

        toggleSwitch = findViewById(R.id.switchToggleSetting);
        indicatorSwitch = findViewById(R.id.switchIndicator);
        styleLayout = findViewById(R.id.layoutStyle);
        resetButton = findViewById(R.id.resetBtn);
        iconImage = findViewById(R.id.imgIcon);
        bgColorPicker = findViewById(R.id.bgColorPicker);
        backgroundImage = findViewById(R.id.imgBg);
        styleName = findViewById(R.id.tv_style);

        // Each value is read with a fallback, so on a first run with empty preferences the screen
        // shows a white icon swatch, a black background swatch, both switches off and the label
        // "Rhombus". Each swatch is a plain ColorDrawable of the stored ARGB int.
        iconImage.setImageDrawable(new ColorDrawable(AppState.sharedPreferences.getInt("indicatorIconColor",
                Color.WHITE)));
        backgroundImage.setImageDrawable(new ColorDrawable(AppState.sharedPreferences.getInt("indicatorBackgroundColor",
                Color.BLACK)));
        indicatorSwitch.setChecked(AppState.sharedPreferences.getBoolean("sliderIndicatorEnable",
                false));
        toggleSwitch.setChecked(AppState.sharedPreferences.getBoolean("enableToggleIndicator",
                false));
        // The fallback "Rhombus" matches the label of the first entry in IndicatorStyleActivity's
        // style list.
        styleName.setText(AppState.sharedPreferences.getString("indicatorStyleName",
                "Rhombus"));

        // Initialize Banner Ad
        final LinearLayout adContainer = findViewById(R.id.ad_view_container);
        adView = new AdBannerView(this);
        adContainer.addView(adView);
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new AdLayoutListener(this,6));


        // The index is the only thing that tells apart the five controls sharing
        // IndicatorMenuListener: 0 reset, 1 accent colour, 2 back, 3 background colour, 4 style.
        resetButton.setOnClickListener(new IndicatorMenuListener(this,0));
        accentColorPicker.setOnClickListener(new IndicatorMenuListener(this,1));
        findViewById(R.id.backBtn).setOnClickListener(new IndicatorMenuListener(this,2));
        bgColorPicker.setOnClickListener(new IndicatorMenuListener(this,3));
        // These listeners are attached after setChecked above, so restoring the saved switch
        // states does not fire them.
        toggleSwitch.setOnCheckedChangeListener(new ToggleSettingListener(3));
        indicatorSwitch.setOnCheckedChangeListener(new ToggleSettingListener(4));
        styleLayout.setOnClickListener(new IndicatorMenuListener(this,4));

        InterstitialBackCallback callback = new InterstitialBackCallback(this,true,4);

        // Registered with this activity as lifecycle owner, the callback is active only while the
        // activity is at least started, and it is removed when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent leaves the label unchanged; resultCode is not looked at, so any
        // result for 101 that carries data updates it.
        if(data == null) return;
        switch (requestCode) {
            // Result of the indicator style picker
            case 101:

                // Only the visible label changes here; this method writes nothing to the
                // preferences.
                styleName.setText(data.getStringExtra("indicatorName"));

                break;
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
