/*
 * Offers the indicator shape choices as a grid: ten IndicatorStyle entries, each an icon and a
 * label, go into a list that StyleAdapter binds with DEFAULT_TYPE. onCreate runs setup in order:
 * it logs a page view, sets a transparent status bar over indicator_top, builds the list, wires
 * the back button, binds the recycler and adds a banner ad. The toolbar home item closes the
 * screen.
 */
package com.lorvivel.statusbariconhider.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivel.statusbariconhider.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import base.ActivityHolder;

import java.util.ArrayList;

import banner.AdBannerView;

import app.ads.AdLayoutListener;
import app.ui.listeners.CloseClickListener;

import app.picker.adapters.StyleAdapter;

import model.IndicatorStyle;

public class IndicatorStyleActivity extends ActivityHolder {

    public static final int DEFAULT_TYPE = 0;
    public ArrayList styles;
    public RecyclerView themeRecycler;
    public StyleAdapter adapter;
    public boolean initialized = false;
    public AdBannerView adView;
    public FirebaseAnalytics analytics;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indicator_style);

        // LOGGING ANALYTICS
        analytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString("Page", "Indicator Style");
        analytics.logEvent("PageView", params);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        Drawable background = getResources().getDrawable(R.drawable.indicator_top);
        getWindow().setBackgroundDrawable(background);
        styles = new ArrayList();

        // This first label, "Rhombus", is also the fallback label IndicatorActivity shows when no
        // style has been saved.
        styles.add(new IndicatorStyle(R.drawable.ic_triangle,"Rhombus"));
        styles.add(new IndicatorStyle(R.drawable.ic_rounded_squere,"Rounded Rectangle"));
        styles.add(new IndicatorStyle(R.drawable.ic_polygone,"Triangle"));
        styles.add(new IndicatorStyle(R.drawable.ic_teardrop,"Teardrop"));
        styles.add(new IndicatorStyle(R.drawable.ic_shape_rectangle,"Heart"));
        styles.add(new IndicatorStyle(R.drawable.circle_shape,"Diamond"));
        styles.add(new IndicatorStyle(R.drawable.ic_heart,"Rectangle"));
        styles.add(new IndicatorStyle(R.drawable.ic_hand,"Pentagon"));
        styles.add(new IndicatorStyle(R.drawable.ic_basic_rounded,"Basic Rounded"));
        styles.add(new IndicatorStyle(R.drawable.ic_rounded_triangle,"Bubble"));

        themeRecycler = findViewById(R.id.themeRecyclerView);

        findViewById(R.id.backBtn).setOnClickListener(new CloseClickListener(this,2));

        // Always built with DEFAULT_TYPE, 0; unlike the gesture picker, this screen reads no type
        // from the Intent.
        adapter = new StyleAdapter(this,styles,DEFAULT_TYPE);
        // A GridLayoutManager places the style tiles in rows and columns rather than a single
        // list.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager();
        themeRecycler.setLayoutManager(layoutManager);
        themeRecycler.setAdapter(adapter);

        adapter.notifyDataSetChanged();

        // Queues the layout animation for the next layout pass, so the tiles animate in on first
        // display.
        themeRecycler.scheduleLayoutAnimation();

        // Initialize Banner Ad
        final LinearLayout adContainer = findViewById(R.id.ad_view_container);
        adView = new AdBannerView(this);
        adContainer.addView(adView);
        // Each screen passes its own index to AdLayoutListener: 5 for gestures, 6 for the
        // indicator, 7 here and 8 for permissions.
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new AdLayoutListener(this,7));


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
