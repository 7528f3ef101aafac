/*
 * Shows the gesture settings. onCreate binds the controls and sets the three switches from stored
 * flags. For single tap, double tap and both swipes it shows either a "Disable" label or an icon,
 * then writes the stored operation names into all five labels and attaches listeners.
 * onActivityResult takes request codes 101 to 105, one per gesture: single tap, double tap, long
 * tap, swipe left and swipe right. For that gesture it updates the label or icon from the returned
 * name and icon extras. Long tap has no icon view, so only its text ever changes.
 */
package com.lorvivel.statusbariconhider.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import callbacks.InterstitialBackCallback;

import app.ads.AdLayoutListener;
import app.ui.listeners.GestureMenuListener;
import app.ui.listeners.ToggleSettingListener;

import com.lorvivel.statusbariconhider.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import base.ActivityHolder;

import state.AppState;

import java.util.Objects;

import banner.AdBannerView;

import t3.InterstitialAd;

/** Gesture settings screen. */
public class GestureActivity extends ActivityHolder {

    public static final int defaultZero = 0;

    public Switch gestureSwitch, brightnessSwitch, vibrateSwitch;
    public LinearLayout singleTapLayout, doubleTapLayout, swipeLeftLayout, swipeRightLayout, longTapLayout;
    public ImageView singleTapImage, doubleTapImage, swipeLeftImage, swipeRightImage, resetButton;
    public TextView singleTapText, doubleTapText, swipeLeftText, swipeRightText, longTapText;
    /**
     * Kept for the system settings read further down.
     */
    public ContentResolver resolver;
    public AdBannerView adView;
    public boolean adLoaded = false;
    public FirebaseAnalytics analytics;
    public InterstitialAd bannerAds;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture);
        this.analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("Page", "Gesture");
        this.analytics.logEvent("PageView", bundle);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
        Drawable background = getResources().getDrawable(R.drawable.gesture_top);
        getWindow().setBackgroundDrawable(background);
        singleTapLayout = findViewById(R.id.layoutSingleTap);
        doubleTapImage = findViewById(R.id.doubleTapIcon);
        swipeLeftImage = findViewById(R.id.swipeLeftIcon);
        swipeRightImage = findViewById(R.id.swipeRightIcon);
        singleTapImage = findViewById(R.id.functionIcon);
        gestureSwitch = findViewById(R.id.enableGesture);
        vibrateSwitch = findViewById(R.id.switchVibrate);
        brightnessSwitch = findViewById(R.id.dragBrightness);
        swipeLeftLayout = findViewById(R.id.layoutSwipeLeft);
        swipeRightLayout = findViewById(R.id.layoutSwipeRight);
        doubleTapText = findViewById(R.id.txtDoubleTapOperation);
        swipeLeftText = findViewById(R.id.txtSwipeLeft);
        swipeRightText = findViewById(R.id.txtSwipeRight);
        longTapText = findViewById(R.id.txtLongTapOperation);
        doubleTapLayout = findViewById(R.id.layoutDoubleTap);
        longTapLayout = findViewById(R.id.layoutLongTap);
        resetButton = findViewById(R.id.resetBtn);
        singleTapText = findViewById(R.id.tv_style);
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The switches get their stored values here, before their listeners are attached at the
        // end of onCreate, so these calls do not reach them.
        brightnessSwitch.setChecked(AppState.sharedPreferences.getBoolean("isDragToBrightness", false));
        vibrateSwitch.setChecked(AppState.sharedPreferences.getBoolean("isVibrateWhileGesture", false));
        resolver = getContentResolver();

        LinearLayout banner = findViewById(R.id.ad_view_container);
        adView = new AdBannerView(this);
        banner.addView(adView);
        banner.getViewTreeObserver().addOnGlobalLayoutListener(new AdLayoutListener(this, 4));

        getWindow();
        // Settings.System.getInt throws SettingNotFoundException when the brightness setting is
        // absent. In that case the error is logged and setup carries on.
        try {
            Settings.System.getInt(this.resolver, "screen_brightness");
        } catch (Settings.SettingNotFoundException e) {
            Log.e("Error", "Cannot access system brightness");
            e.printStackTrace();
        }
        gestureSwitch.setChecked(AppState.sharedPreferences.getBoolean("isGestureEnable", false));

        // Both "Disabled" and "Disable" count as off. With no stored name the default "Disable"
        // matches, so a fresh install shows the text label. Any other name shows the stored icon
        // resource in the image view.
        if ("Disabled".equals(AppState.sharedPreferences.getString("selectedSingleTapName", "Disable")) || "Disable".equals(AppState.sharedPreferences.getString("selectedSingleTapName", "Disable")))  {
            this.singleTapText.setVisibility(View.VISIBLE);
            this.singleTapText.setText("Disable");
        } else {
            this.singleTapImage.setVisibility(View.VISIBLE);
            this.singleTapImage.setImageResource(AppState.sharedPreferences.getInt("selectedSingleTapIcon", 0));
        }

        // Same test for double tap, but its icon is read from the key selectedDoubleIcon.
        if ("Disabled".equals(AppState.sharedPreferences.getString("selectedDoubleTapName", "Disable")) || "Disable".equals(AppState.sharedPreferences.getString("selectedDoubleTapName", "Disable"))) {
            this.doubleTapText.setVisibility(View.VISIBLE);
            this.doubleTapText.setText("Disable");
        } else {
            this.doubleTapImage.setVisibility(View.VISIBLE);
            this.doubleTapImage.setImageResource(AppState.sharedPreferences.getInt("selectedDoubleIcon", 0));
        }

        if ("Disabled".equals(AppState.sharedPreferences.getString("selectedSwipeLeftName", "Disable")) || "Disable".equals(AppState.sharedPreferences.getString("selectedSwipeLeftName", "Disable"))) {
            this.swipeLeftText.setVisibility(View.VISIBLE);
            this.swipeLeftText.setText("Disable");
        } else {
            this.swipeLeftImage.setVisibility(View.VISIBLE);
            this.swipeLeftImage.setImageResource(AppState.sharedPreferences.getInt("selectedSwipeLeftIcon", 0));
        }

        if ("Disabled".equals(AppState.sharedPreferences.getString("selectedSwipeRightName", "Disable")) || "Disable".equals(AppState.sharedPreferences.getString("selectedSwipeRightName", "Disable"))) {
            this.swipeRightText.setVisibility(View.VISIBLE);
            this.swipeRightText.setText("Disable");
        } else {
            this.swipeRightImage.setVisibility(View.VISIBLE);
            this.swipeRightImage.setImageResource(AppState.sharedPreferences.getInt("selectedSwipeRightIcon", 0));
        }

        // These run after the checks above and overwrite the "Disable" text set there with the
        // stored names. For example, a saved name of "Disabled" is shown as "Disabled". Long tap
        // has no icon and always shows its name.
        this.singleTapText.setText(AppState.sharedPreferences.getString("selectedSingleTapName", "Disable"));
        this.doubleTapText.setText(AppState.sharedPreferences.getString("selectedDoubleTapName", "Disable"));
        this.longTapText.setText(AppState.sharedPreferences.getString("selectedLongTapName", "Disable"));
        this.swipeLeftText.setText(AppState.sharedPreferences.getString("selectedSwipeLeftName", "Disable"));
        this.swipeRightText.setText(AppState.sharedPreferences.getString("selectedSwipeRightName", "Disable"));

        // Each gesture row, the back control and the reset control get GestureMenuListener with
        // their own integer. The switches get ToggleSettingListener, which is built without the
        // activity.
        this.singleTapLayout.setOnClickListener(new GestureMenuListener(this, 1));
        this.vibrateSwitch.setOnCheckedChangeListener(new ToggleSettingListener(0));
        this.gestureSwitch.setOnCheckedChangeListener(new ToggleSettingListener(1));
        this.brightnessSwitch.setOnCheckedChangeListener(new ToggleSettingListener(2));
        this.longTapLayout.setOnClickListener(new GestureMenuListener(this, 2));
        this.doubleTapLayout.setOnClickListener(new GestureMenuListener(this, 3));
        this.swipeLeftLayout.setOnClickListener(new GestureMenuListener(this, 4));
        this.swipeRightLayout.setOnClickListener(new GestureMenuListener(this, 5));
        findViewById(R.id.backBtn).setOnClickListener(new GestureMenuListener(this, 6));
        this.resetButton.setOnClickListener(new GestureMenuListener(this, 0));

        // Same back handling as the battery screen, using integer 3.
        getOnBackPressedDispatcher().addCallback(this, new InterstitialBackCallback(this, true, 3));
    }

    /**
     * Returns true without adding any items, so the menu is allowed to show but is empty.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) item finishes the screen. Every other item goes to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && data != null) {
            String name = data.getStringExtra("operationName");
            int icon = data.getIntExtra("operationIcon", 0);
            // Example: a result named "Disabled" hides the icon and shows "Disabled". A result
            // with any other name hides the label and sets the image to the returned icon id.
            if (Objects.equals(name, "Disabled")) {
                this.singleTapText.setVisibility(View.VISIBLE);
                this.singleTapImage.setVisibility(View.GONE);
                this.singleTapText.setText(name);
            } else {
                this.singleTapText.setVisibility(View.GONE);
                this.singleTapImage.setVisibility(View.VISIBLE);
                this.singleTapImage.setImageResource(icon);
            }
        }
        if (requestCode == 102 && data != null) {
            String name = data.getStringExtra("operationName");
            int icon = data.getIntExtra("operationIcon", 0);
            if (Objects.equals(name, "Disabled")) {
                this.doubleTapText.setVisibility(View.VISIBLE);
                this.doubleTapImage.setVisibility(View.GONE);
                this.doubleTapText.setText(name);
            } else {
                this.doubleTapText.setVisibility(View.GONE);
                this.doubleTapImage.setVisibility(View.VISIBLE);
                this.doubleTapImage.setImageResource(icon);
            }
        }
        if (requestCode == 103 && data != null) {
            String name = data.getStringExtra("operationName");
            data.getIntExtra("operationIcon", 0);
            // Long tap has no image view on this screen, so only its label is updated with the
            // returned name.
            this.longTapText.setText(name);
        }
        if (requestCode == 104 && data != null) {
            String name = data.getStringExtra("operationName");
            int icon = data.getIntExtra("operationIcon", 0);
            if (Objects.equals(name, "Disabled")) {
                this.swipeLeftText.setVisibility(View.VISIBLE);
                this.swipeLeftImage.setVisibility(View.GONE);
                this.swipeLeftText.setText(name);
            } else {
                this.swipeLeftText.setVisibility(View.GONE);
                this.swipeLeftImage.setVisibility(View.VISIBLE);
                this.swipeLeftImage.setImageResource(icon);
            }
        }
        if (requestCode == 105 && data != null) {
            String name = data.getStringExtra("operationName");
            int icon = data.getIntExtra("operationIcon", 0);
            // Swipe right follows the same rule as the other gestures: the exact name "Disabled"
            // shows text, and anything else shows the icon.
            if (Objects.equals(name, "Disabled")) {
                this.swipeRightText.setVisibility(View.VISIBLE);
                this.swipeRightImage.setVisibility(View.GONE);
                this.swipeRightText.setText(name);
            } else {
                this.swipeRightText.setVisibility(View.GONE);
                this.swipeRightImage.setVisibility(View.VISIBLE);
                this.swipeRightImage.setImageResource(icon);
            }
        }
    }
}
