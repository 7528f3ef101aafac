/*
 * Shows a picker list of gesture actions, built as a fixed list of GestureOperation entries and
 * passed to GestureOperationAdapter along with a type read from the launching Intent. onCreate
 * does all setup in order: it logs a page view, makes the status bar transparent over a drawable
 * window background, fills the list, binds the RecyclerView, wires the back button and adds a
 * banner ad. The options menu has no items, and the toolbar home item closes the screen.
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

import com.lorvivel.statusbariconhider.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import base.ActivityHolder;

import java.util.ArrayList;

import banner.AdBannerView;

import app.ads.AdLayoutListener;
import app.ui.listeners.CloseClickListener;

import app.picker.adapters.GestureOperationAdapter;

import model.GestureOperation;

public class GestureOperationActivity extends ActivityHolder {

    public static final int DEFAULT_TYPE = 0;
    public GestureOperationAdapter adapter;
    public RecyclerView operationRecycler;
    /**
     * Filled once in onCreate, in display order, before the adapter is built from it.
     */
    public ArrayList operations;

    public AdBannerView adView;
    public boolean initialized = false;


    public FirebaseAnalytics analytics;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_opration);

        // LOGGING ANALYTICS
        analytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString("Page", "Gesture Operation");
        analytics.logEvent("PageView", params);

        // The window must draw system bar backgrounds for setStatusBarColor to take effect; the
        // transparent bar then lets the gesture_top drawable, set as the window background, show
        // behind it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        Drawable background = getResources().getDrawable(R.drawable.gesture_top);
        getWindow().setBackgroundDrawable(background);
        operations = new ArrayList();

        // Only this first entry passes 0 as its first argument, while every other entry passes 1;
        // it also shares its icon with the next entry.
        operations.add(new GestureOperation(0,  R.drawable.ic_turn_off_screen, "Disabled"));
        operations.add(new GestureOperation(1,  R.drawable.ic_turn_off_screen, "Turn off screen"));
        operations.add(new GestureOperation(1,  R.drawable.ic_screenshot, "ScreenShot"));
        operations.add(new GestureOperation(1,  R.drawable.ic_split_screen, "Split screen"));
        operations.add(new GestureOperation(1,  R.drawable.ic_power_off, "Power off dialog"));
        operations.add(new GestureOperation(1,  R.drawable.ic_back_funct, "Back"));
        operations.add(new GestureOperation(1,  R.drawable.ic_home_func, "Home"));
        operations.add(new GestureOperation(1,  R.drawable.ic_recent_funct, "Recent"));
        operations.add(new GestureOperation(1,  R.drawable.ic_flashlight, "On/Off Flashlight"));
        operations.add(new GestureOperation(1,  R.drawable.ic_toggle_rotation, "Toggle rotation"));
        operations.add(new GestureOperation(1,  R.drawable.ic_toggle_do_not_disturb, "Toggle Do Not Disturb"));
        operations.add(new GestureOperation(1,  R.drawable.ic_expand_notification, "Expand Notification"));
        operations.add(new GestureOperation(1,  R.drawable.ic_expand_quick_settings, "Expand quick Settings"));
        operations.add(new GestureOperation(1,  R.drawable.ic_set_brightness, "Toggle Auto brightness"));
        operations.add(new GestureOperation(1,  R.drawable.ic_set_media_volume, "Toggle media volume"));
        operations.add(new GestureOperation(1,  R.drawable.ic_set_ring_volume, "Toggle ring volume"));
        operations.add(new GestureOperation(1,  R.drawable.ic_set_notification_volume, "Toggle Notification volume"));
        operations.add(new GestureOperation(1,  R.drawable.ic_set_alarm_volume, "Toggle alarm volume"));
        operations.add(new GestureOperation(1,  R.drawable.ic_set_voice_call_volume, "Toggle voice call volume"));

        // The caller picks the mode through the "type" extra, and an Intent without it yields
        // DEFAULT_TYPE, 0. The adapter is built only after all 19 entries have been added.
        int type = getIntent().getIntExtra("type",DEFAULT_TYPE);
        adapter = new GestureOperationAdapter(this, operations,type);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager();
        operationRecycler = findViewById(R.id.operationRecycler);
        operationRecycler.setLayoutManager(layoutManager);
        operationRecycler.setAdapter(adapter);

        adapter.notifyDataSetChanged();

        // Queues the recycler's layout animation to run on its next layout pass, so the rows
        // animate in when first shown.
        operationRecycler.scheduleLayoutAnimation();

        // CloseClickListener takes a different second argument on each screen: 1 here, 2 in
        // IndicatorStyleActivity and 3 in PermissionActivity.
        findViewById(R.id.backBtn).setOnClickListener(new CloseClickListener(this,1));

        // Initialize Banner Ad
        final LinearLayout adContainer = findViewById(R.id.ad_view_container);
        // The banner is placed in the container first, and the listener given this activity and 5
        // then hears layout passes of the container's view tree, once the container has a size.
        adView = new AdBannerView(this);
        adContainer.addView(adView);
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new AdLayoutListener(this,5));

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating anything gives an options menu with no items.
        return true;
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar Up button arrives as android.R.id.home and just finishes the activity; any
        // other item goes to the superclass.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
