/*
 * Shows and edits the global status bar colors. onCreate reads the stored flag for custom colors
 * along with the stored background and icon colors, and paints two swatches with them. It then
 * checks one of two switches and wires the switches, the swatches and the done and back controls
 * to listeners. Last, it adds a banner view to its container.
 */
package com.lorvivel.statusbariconhider.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import app.ui.listeners.ColorPickerOpenListener;
import app.ui.listeners.StatusBarColorSwitchListener;

import app.ads.AdLayoutListener;

import com.lorvivel.statusbariconhider.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import base.ActivityHolder;

import state.AppState;

import banner.AdBannerView;

/** Screen for choosing custom global status bar icon and background colors. */
public class ChangeStatusBarColorActivity extends ActivityHolder {
    public static final int DEFAULT_VALUE = 0;

    public Switch matchSwitch, customSwitch;

    public TextView doneText;
    public ImageView iconColorImage, bgColorImage;
    public FirebaseAnalytics analytics;
    public AdBannerView adView;

    public boolean isFirstRun = false, useCustomColor;
    /**
     * These hold the colors as loaded from preferences: black for the background and white for the
     * icons when nothing is stored.
     */
    public int customAccentColor, customBgColor;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_status_bar_color);
        this.analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("Page", "Change Status Bar Color");
        this.analytics.logEvent("PageView", bundle);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
        Drawable background = getResources().getDrawable(R.drawable.status_top);
        getWindow().setBackgroundDrawable(background);

        iconColorImage = findViewById(R.id.iconColor);
        bgColorImage = findViewById(R.id.bgColor);
        matchSwitch = findViewById(R.id.sw_match);
        customSwitch = findViewById(R.id.sw_custom);
        doneText = findViewById(R.id.btnDone);

        // AppState.sharedPreferences must already be set before this screen opens, because it is read
        // here without being created.
        this.useCustomColor = AppState.sharedPreferences.getBoolean("isUseCustomStatusBarColor", false);
        this.customBgColor = AppState.sharedPreferences.getInt("customStatusBarGlobalBackgroundColor", Color.BLACK);
        this.customAccentColor = AppState.sharedPreferences.getInt("customStatusBarGlobalAccentColor", Color.WHITE);

        // The icon swatch shows the accent color and the background swatch shows the background
        // color. With the defaults they are white and black.
        iconColorImage.setImageDrawable(new ColorDrawable(this.customAccentColor));
        bgColorImage.setImageDrawable(new ColorDrawable(this.customBgColor));

        (this.useCustomColor ? customSwitch : matchSwitch).setChecked(true);
        // Exactly one switch starts checked, chosen by the stored flag. The listeners are attached
        // after that call, so the initial check does not reach them.
        doneText.setOnClickListener(new ColorPickerOpenListener(this, 0));
        customSwitch.setOnCheckedChangeListener(new StatusBarColorSwitchListener(this, 0));
        matchSwitch.setOnCheckedChangeListener(new StatusBarColorSwitchListener(this, 1));
        iconColorImage.setOnClickListener(new ColorPickerOpenListener(this, 1));
        bgColorImage.setOnClickListener(new ColorPickerOpenListener(this, 2));
        findViewById(R.id.backBtn).setOnClickListener(new ColorPickerOpenListener(this, 3));

        LinearLayout banner = findViewById(R.id.ad_view_container);
        adView = new AdBannerView(this);
        banner.addView(adView);
        // The layout listener is added to the container that holds the banner. Its integer differs
        // per screen: 2 here, 1 on the battery screen and 4 on the gesture screen.
        banner.getViewTreeObserver().addOnGlobalLayoutListener(new AdLayoutListener(this, 2));
    }
}
