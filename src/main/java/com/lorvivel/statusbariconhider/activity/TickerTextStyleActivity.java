/*
 * Lets the user pick a ticker animation style from a list of five named styles, each paired with
 * an index. onCreate logs a page-view event, draws a drawable behind a transparent status bar,
 * binds the list through StyleAdapter, and adds a banner ad whose container gets a layout
 * listener. The options menu adds no items, and the home item closes the screen.
 */
package com.lorvivel.statusbariconhider.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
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

import model.TickerStyle;

public class TickerTextStyleActivity extends ActivityHolder {
    public ArrayList styleList;
    public RecyclerView styleRecyclerView;
    public StyleAdapter styleAdapter;
    public static final int DEFAULT_VALUE = 0;
    public FirebaseAnalytics analytics;
    public AdBannerView adView;
    public boolean hasLoaded = false;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticker_text_style);
        analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("Page", "Ticker Animation Style");
        analytics.logEvent("PageView",bundle);
        findViewById(R.id.backBtn).setOnClickListener(new CloseClickListener(this, 5));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        Drawable background = getResources().getDrawable(R.drawable.ticker_top);
        getWindow().setBackgroundDrawable(background);
        styleRecyclerView = findViewById(R.id.tickerStyleRecyclerView);
        styleList = new ArrayList();
        // Indices 0 to 4 line up with the defaults TickerTextActivity reads: style 0 and the name
        // "Rotate up".
        styleList.add(new TickerStyle(0, "Rotate up"));
        styleList.add(new TickerStyle(1, "Rotate down"));
        styleList.add(new TickerStyle(2, "Fade"));
        styleList.add(new TickerStyle(3, "Scroll"));
        styleList.add(new TickerStyle(4, "Scale"));

        // This is the same adapter class as the theme screen, with a TickerStyle list and 2 as the
        // third argument.
        styleAdapter = new StyleAdapter(this, styleList, 2);
        LinearLayoutManager layoutManager = new LinearLayoutManager();
        styleRecyclerView.setLayoutManager(layoutManager);
        styleRecyclerView.setAdapter(styleAdapter);
        styleAdapter.notifyDataSetChanged();
        styleRecyclerView.scheduleLayoutAnimation();
        LinearLayout adContainerView = findViewById(R.id.ad_view_container);

        adView = new AdBannerView(this);
        adContainerView.addView(adView);
        adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(new AdLayoutListener(this, 11));
    }
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the action bar home button is handled here; it finishes the activity, and every
        // other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
