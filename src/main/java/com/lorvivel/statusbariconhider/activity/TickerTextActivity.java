/*
 * Previews the ticker text and edits its saved settings, all read from AppState.sharedPreferences.
 * onCreate fills the preview, the speed seek bar and label, the animation name, the max-line
 * label, two colour swatches and two switches from saved values, then attaches listeners. Each
 * option control gets a TickerOptionClickListener with its own index, and back presses go through
 * an InterstitialBackCallback. onResume refreshes the text-colour label on every return, and
 * onActivityResult for request 10 applies a newly chosen animation style.
 */
package com.lorvivel.statusbariconhider.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import callbacks.InterstitialBackCallback;

import t3.InterstitialAd;

import app.ads.AdLayoutListener;

import banner.AdBannerView;

import base.ActivityHolder;

import com.lorvivel.statusbariconhider.R;
import com.lorvivel.statusbariconhider.view.TickerViewGroup;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jaygoo.widget.RangeSeekBar;

import java.text.DecimalFormat;

import app.ui.listeners.TickerOptionClickListener;
import app.ui.listeners.ToggleSettingListener;

import app.profile.DelegatingAdapter;

import state.AppState;

public class TickerTextActivity extends ActivityHolder {
    public static final int DEFAULT_VALUE = 0;
    public TickerViewGroup tickerView;
    public TextView textColorText, maxLineText, animationNameText;
    public ImageView imgIcon, backgroundIcon;
    public ImageView resetButton;
    public LinearLayout textColorLayout, maxTickerLayout;
    public Switch enableSwitch, displayUnderBarSwitch;
    public RangeSeekBar speedSeekBar;
    public TextView speedText;
    public CardView backgroundColorCard, iconColorCard;
    public LinearLayout tickerStyleLayout;
    public boolean hasChanged = false;
    public FirebaseAnalytics analytics;
    public AdBannerView adView;
    public InterstitialAd styleHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticker_text);
        analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("Page", "Ticker Text");
        analytics.logEvent("PageView", bundle);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        Drawable background = getResources().getDrawable(R.drawable.ticker_top);
        getWindow().setBackgroundDrawable(background);
        tickerView = findViewById(R.id.txtTickerText);
        resetButton = findViewById(R.id.resetBtn);
        textColorText = findViewById(R.id.txtTextColor);
        // The preview is always limited to 6 lines; the saved max-line value only drives the label
        // set further down.
        tickerView.setMaxTickerLine(6);
        // This is the same "tickerTextStyle" key that onActivityResult rereads after a style is
        // picked.
        tickerView.setAnimationStyle(AppState.sharedPreferences.getInt("tickerTextStyle", 0));
        tickerView.setRepeat(true);
        tickerView.text = "This is Example of ticker text. You can configure the ticker text style and change it's colors.";
        tickerView.requestFocus();
        maxLineText = findViewById(R.id.txtMaxLine);
        speedText = findViewById(R.id.txtSpeedText);
        speedText = findViewById(R.id.txtSpeedText);
        speedSeekBar = findViewById(R.id.speedSeekBar);
        animationNameText = findViewById(R.id.textAnimationName);
        enableSwitch = findViewById(R.id.switchEnableTicker);
        textColorLayout = findViewById(R.id.layoutTextColor);
        maxTickerLayout = findViewById(R.id.layoutMaxTicker);
        backgroundIcon = findViewById(R.id.bgIcon);
        imgIcon = findViewById(R.id.imgIcon);
        // The saved speed is in milliseconds (default 900) and is used unchanged as the seek bar
        // progress.
        speedSeekBar.setProgress(AppState.sharedPreferences.getInt("tickerAnimationSpeed", 900));
        // The cast to float comes before dividing, so 900 gives 0.9 and not 0; "#.##" drops
        // trailing zeros, so 900 shows "0.9 Sec", 1250 shows "1.25 Sec" and 1000 shows "1 Sec".
        float speedSec = (float) AppState.sharedPreferences.getInt("tickerAnimationSpeed", 900) / 1000;
        DecimalFormat secondsFormat = new DecimalFormat("#.##");
        speedText.setText(secondsFormat.format(speedSec) + " Sec");
        animationNameText.setText(AppState.sharedPreferences.getString("tickerSelectedTextStyle", "Rotate up"));
        // A saved 6 shows "Show all", and any other value shows as a number; the default 1 shows
        // "1".
        String maxLine = AppState.sharedPreferences.getInt("tickerTextMaxLine", 1) == 6 ? "Show all" : String.valueOf(AppState.sharedPreferences.getInt("tickerTextMaxLine", 1));
        maxLineText.setText(maxLine);
        // imgIcon shows the ticker background colour (default black), and backgroundIcon shows the
        // accent colour (default white).
        imgIcon.setImageDrawable(new ColorDrawable(AppState.sharedPreferences.getInt("tickerBackgroundColor", Color.BLACK)));
        backgroundIcon.setImageDrawable(new ColorDrawable(AppState.sharedPreferences.getInt("tickerAccentColor", Color.WHITE)));
        displayUnderBarSwitch = findViewById(R.id.switchDisplayUnderBar);
        tickerStyleLayout = findViewById(R.id.layoutTickerStyle);
        backgroundColorCard = findViewById(R.id.layoutBackgroundColor);
        iconColorCard = findViewById(R.id.layoutIconColor);
        LinearLayout adContainerView = findViewById(R.id.ad_view_container);

        adView = new AdBannerView(this);
        adContainerView.addView(adView);
        adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(new AdLayoutListener(this, 10));
        resetButton.setOnClickListener(new TickerOptionClickListener(this, 0));
        // Both switches are restored before their change listeners are attached, so restoring
        // saved state does not fire ToggleSettingListener.
        enableSwitch.setChecked(AppState.sharedPreferences.getBoolean("enableTickerText", false));
        displayUnderBarSwitch.setChecked(AppState.sharedPreferences.getBoolean("isDisplayUnderBar", false));
        displayUnderBarSwitch.setOnCheckedChangeListener(new ToggleSettingListener(5));
        findViewById(R.id.backBtn).setOnClickListener(new TickerOptionClickListener(this, 1));
        enableSwitch.setOnCheckedChangeListener(new ToggleSettingListener(6));
        speedSeekBar.setOnRangeChangedListener(new DelegatingAdapter(this, 14));
        textColorLayout.setOnClickListener(new TickerOptionClickListener(this, 2));
        maxTickerLayout.setOnClickListener(new TickerOptionClickListener(this, 3));
        backgroundColorCard.setOnClickListener(new TickerOptionClickListener(this, 4));
        iconColorCard.setOnClickListener(new TickerOptionClickListener(this, 5));
        tickerView.setSelected(true);
        tickerStyleLayout.setOnClickListener(new TickerOptionClickListener(this, 6));

        // Registered with this activity as the lifecycle owner, so the dispatcher drops the
        // callback when the activity is destroyed.
        InterstitialBackCallback callback = new InterstitialBackCallback(this, true, 6);
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reread on every resume, so a colour mode chosen on another screen shows on return; a
        // saved value outside 0 to 2 leaves the label as it was.
        switch (AppState.sharedPreferences.getInt("tickerTextColor", 0)) {
            case 0:
                textColorText.setText(R.string.custom_color);
                break;
            case 1:
                textColorText.setText(R.string.match_current_app);
                break;
            case 2:
                textColorText.setText(R.string.match_notifying_app);
                break;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10 is handled, and resultCode is not checked.
        if (requestCode == 10) {

            // A null intent leaves the label as it was; the style index is read from preferences,
            // not from the intent, so the picker must save it before returning.
            if (data != null) {
                String styleName = data.getStringExtra("styleName");
                animationNameText.setText(styleName);
                tickerView.setAnimationStyle(AppState.sharedPreferences.getInt("tickerTextStyle", 0));
            }
        }
    }
}
