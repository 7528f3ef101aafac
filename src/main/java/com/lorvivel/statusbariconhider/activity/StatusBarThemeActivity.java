/*
 * Shows a fixed list of status-bar icon themes in a vertical RecyclerView, with a back button and
 * a banner ad. onCreate logs a page-view event, draws a drawable behind a transparent status bar,
 * builds six ThemeStyle entries, and binds them through StyleAdapter. The banner is created in
 * code, added to its container, and handed to a layout listener on that container.
 */
package com.lorvivel.statusbariconhider.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.picker.adapters.StyleAdapter;

import app.ui.listeners.CloseClickListener;
import app.ads.AdLayoutListener;

import banner.AdBannerView;

import base.ActivityHolder;

import com.lorvivel.statusbariconhider.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import model.ThemeStyle;

public class StatusBarThemeActivity extends ActivityHolder {
    public static final int DEFAULT_VALUE = 0;
    public ImageView backButton;
    public ArrayList themeList;
    public StyleAdapter themeAdapter;
    public RecyclerView themeRecyclerView;
    public FirebaseAnalytics analytics;
    public boolean adLoaded = false;
    public AdBannerView adView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_bar_theme);
        analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("Page", "Status Bar Theme");
        analytics.logEvent("PageView", bundle);
        // setStatusBarColor only takes effect with this flag, and the transparent colour lets the
        // window background drawable set next show through the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        Drawable background = getResources().getDrawable(R.drawable.status_top);
        getWindow().setBackgroundDrawable(background);
        backButton = findViewById(R.id.backBtn);

        // List order is row order; each entry is a name followed by eight icons: bluetooth, wifi,
        // SIM network, battery, notification, GPS, a seventh icon, and alarm.
        themeList = new ArrayList();
        // The Android 12 entry puts a phone icon in the seventh slot, where the other five entries
        // use a rotation icon.
        themeList.add(new ThemeStyle("Android 12", R.drawable.ic_blutooth_12, R.drawable.ic_wifi_12, R.drawable.ic_sim_network_12, R.drawable.ic_battery_12, R.drawable.ic_notification_12, R.drawable.ic_gps_12, R.drawable.ic_phone_12, R.drawable.ic_alarm_12));
        themeList.add(new ThemeStyle("iOS", R.drawable.ic_blutooth_ios, R.drawable.ic_wifi_ios, R.drawable.ic_sim_network_ios, R.drawable.ic_battery_ios, R.drawable.ic_notification_ios, R.drawable.ic_gps_ios, R.drawable.ic_rotation_ios, R.drawable.ic_alarm_ios));
        themeList.add(new ThemeStyle("One UI", R.drawable.ic_blutooth_ui, R.drawable.ic_wifi_ui, R.drawable.ic_sim_network_ui, R.drawable.ic_battery_ui, R.drawable.ic_notification_ui, R.drawable.ic_gps_ui, R.drawable.ic_rotation_ui, R.drawable.ic_alarm_ui));
        themeList.add(new ThemeStyle("MIUI", R.drawable.ic_blutooth_miui, R.drawable.ic_wifi_miui, R.drawable.ic_sim_network_miui, R.drawable.ic_battery_miui, R.drawable.ic_notification_miui, R.drawable.ic_gps_miui, R.drawable.ic_rotation_miui, R.drawable.ic_alarm_miui));
        themeList.add(new ThemeStyle("Android Pie", R.drawable.ic_blutooth_pie, R.drawable.ic_wifi_pie, R.drawable.ic_sim_network_pie, R.drawable.ic_battery_pie, R.drawable.ic_notification_pie, R.drawable.ic_gps_pie, R.drawable.ic_rotation_pie, R.drawable.ic_alarm_pie));
        themeList.add(new ThemeStyle("Outlined", R.drawable.ic_blutoth_outline, R.drawable.ic_wifi_outline, R.drawable.ic_sim_network_outline, R.drawable.ic_battery_outline, R.drawable.ic_notification_outline, R.drawable.ic_gps_outline, R.drawable.ic_rotation_outline, R.drawable.ic_alarm_outline));


        backButton.setOnClickListener(new CloseClickListener(this, 4));
        themeRecyclerView = findViewById(R.id.themeRecyclerView);
        // The same StyleAdapter also backs TickerTextStyleActivity, which passes a TickerStyle
        // list and 2 as the third argument.
        themeAdapter = new StyleAdapter(this, themeList, 1);
        LinearLayoutManager layoutManager = new LinearLayoutManager();
        themeRecyclerView.setLayoutManager(layoutManager);
        themeRecyclerView.setAdapter(themeAdapter);
        themeAdapter.notifyDataSetChanged();
        // Plays the RecyclerView's layout animation, if one is set, on the next layout pass, so
        // the rows animate in once.
        themeRecyclerView.scheduleLayoutAnimation();
        LinearLayout adContainerView = findViewById(R.id.ad_view_container);

        // The banner is added before the listener is registered, so the listener sees the
        // container with the banner already inside it on its first global layout.
        adView = new AdBannerView(this);
        adContainerView.addView(adView);
        adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(new AdLayoutListener(this, 9));
    }
}
