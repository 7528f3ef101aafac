/*
 * Main screen of the app. onCreate seeds default settings into AppState.sharedPreferences on first
 * run, adds a banner ad, wires the menu listeners and schedules two delayed startup tasks.
 * onResume sets the start/stop button from whether MyService has an instance, accessibility is
 * enabled and the saved effect flag is on. When the custom status bar and notification-listener
 * access are also on, it asks the service to rebuild its overlays. Back press shows an exit sheet
 * filled from the cached native ad, or falls back to default back handling when there is none.
 * Denials of permission request 4000 are counted.
 */
package com.lorvivel.statusbariconhider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.AppHelpers;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvivel.statusbariconhider.services.MyService;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;


import state.AppState;

import remote.AdImage;
import remote.AdLog;
import remote.NativeAdHandle;
import remote.NativeAdRemote;

import java.util.Objects;

import banner.AdBannerView;

import app.ui.listeners.CloseClickListener;
import app.ads.ActivityHolder;
import app.ads.AdLayoutListener;
import app.ads.MainMenuClickListener;
import app.ads.ReadyCallback;
import app.ads.StartupTask;

import media.RemoteMediaContent;

import dialogs.DialogFragmentHolder;

import adcontent.NativeAdContent;

public class MainActivity extends base.ActivityHolder {
    /**
     * Static, filled in onCreate from the platform's status_bar_height dimension. It stays 0 if
     * that resource is missing, and seeds the default customStatusBarHeight.
     */
    public static int statusBarHeight;
    public LottieAnimationView animationButton;
    public ImageView playIcon;
    public MainActivity mainActivity;
    public TextView startText;
    public ImageView menuIcon;
    public LinearLayout statusBarCard, gesturesCard, indicatorsCard, batteryBarCard, startButton, tickerTextCard, demoNotificationLayout;
    public AdBannerView bannerAdView;
    /**
     * The Native ad.
     */
    public NativeAdContent nativeAd;
    public boolean hasPendingRequest = false;
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * The setting lists enabled components as package/class names separated by colons, so contains
     * matches MyService's full component name. A null setting, meaning nothing is enabled, gives
     * false.
     */
    public static boolean isAccessibilityServiceEnabled(Context context) {
        String prefString = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        return prefString != null && prefString.contains(context.getPackageName()
                + "/" + MyService.class.getName());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 101 with RESULT_OK sets the flag. Any other result leaves the stored value
        // as it was. onResume reads this same isStatusEffectsEnable key.
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                AppHelpers.putBoolean(AppState.sharedPreferences, "isStatusEffectsEnable", true);

            }
        }

    }

    @Override
    public final void onBackPressed() {

        final DialogFragmentHolder dialogFragmentHolder = new DialogFragmentHolder(mainActivity);
        View view = getLayoutInflater().inflate(R.layout.exit_bottom_sheet, null);

        Log.d("ContentValues", "onBackPress--" + nativeAd);

        // With an ad cached, back opens a confirmation sheet instead of leaving, and the Exit and
        // Cancel buttons handle the choice.
        if (nativeAd != null) {
            FrameLayout frameLayout =
                    view.findViewById(R.id.fl_adplaceholder);
            NativeAdView adView = (NativeAdView) getLayoutInflater()
                    .inflate(R.layout.ad_unified, null);

            NativeAdContent ad = nativeAd;

            // Asset views are registered on the NativeAdView here, before setNativeAd at the end
            // binds the ad to them.
            adView.setMediaView(adView.findViewById(R.id.ad_media));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));

            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));

            TextView headlineView = (TextView) adView.getHeadlineView();
            // The cached ad must actually be a NativeAdHandle, or this cast throws
            // ClassCastException.
            NativeAdHandle adHandle = (NativeAdHandle) ad;
            NativeAdRemote remote = adHandle.remote;
            // The ad's texts are read from the remote interface by transaction code.
            String headline;
            try {
                // Each text field is fetched with its own transaction code. A RemoteException is
                // logged and leaves that text null.
                Parcel parcel = remote.transactForReply(remote.obtainRequest(), 2);
                headline = parcel.readString();
                parcel.recycle();
            } catch (RemoteException e) {
                AdLog.logError("", e);
                headline = null;
            }
            headlineView.setText(headline);

            MediaView mediaView = adView.getMediaView();
            RemoteMediaContent mediaContent;
            try {
                // Media content is wrapped only when the remote returns some. A null result or a
                // remote failure gives the media view null content.
                if (remote.getMediaContent() != null) {
                    mediaContent = new RemoteMediaContent(remote.getMediaContent());
                } else {
                    mediaContent = null;
                }
            } catch (RemoteException e) {
                AdLog.logError("", e);
                mediaContent = null;
            }
            mediaView.setMediaContent(mediaContent);

            String body;
            try {
                Parcel parcel = remote.transactForReply(remote.obtainRequest(), 4);
                body = parcel.readString();
                parcel.recycle();
            } catch (RemoteException e) {
                AdLog.logError("", e);
                body = null;
            }
            // A null body hides the view with INVISIBLE, which keeps its space. Otherwise the text
            // is requested again with the same code and shown.
            if (body == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                TextView bodyView = (TextView) adView.getBodyView();
                String bodyText;
                try {
                    Parcel parcel = remote.transactForReply(remote.obtainRequest(), 4);
                    bodyText = parcel.readString();
                    parcel.recycle();
                } catch (RemoteException e) {
                    AdLog.logError("", e);
                    bodyText = null;
                }
                bodyView.setText(bodyText);
            }
            String callToAction;
            try {
                Parcel parcel = remote.transactForReply(remote.obtainRequest(), 6);
                callToAction = parcel.readString();
                parcel.recycle();
            } catch (RemoteException e) {
                AdLog.logError("", e);
                callToAction = null;
            }
            // The call to action follows the same pattern as the body: hidden but still taking
            // space when null, otherwise fetched again and shown.
            if (callToAction == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                TextView callToActionView = (TextView) adView.getCallToActionView();
                String callToActionText = null;
                try {
                    Parcel parcel = remote.transactForReply(remote.obtainRequest(), 6);
                    callToActionText = parcel.readString();
                    parcel.recycle();
                } catch (RemoteException e) {
                    AdLog.logError("", e);
                }
                callToActionView.setText(callToActionText);
            }
            AdImage icon = adHandle.icon;
            // A missing icon uses GONE, so unlike the body and call to action it takes no space in
            // the layout.
            if (icon == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(icon.drawable);
                adView.getIconView().setVisibility(View.VISIBLE);
            }


            adView.setNativeAd(ad);

            // Ensure that the parent view doesn't already contain an ad view.
            frameLayout.removeAllViews();

            // Place the AdView into the parent.
            frameLayout.addView(adView);
            // Exit uses MainMenuClickListener with 9, and Cancel's listener is given the dialog
            // holder.
            view.findViewById(R.id.exit).setOnClickListener(new MainMenuClickListener(this, 9));
            view.findViewById(R.id.cancel).setOnClickListener(new CloseClickListener(dialogFragmentHolder, 0));
            dialogFragmentHolder.setContentView(view);
            // The dialog is shown only while the activity is not finishing.
            if (!isFinishing()) {
                dialogFragmentHolder.show();
            }

        } else {
            super.onBackPressed();

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);




        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Bundle params = new Bundle();
        params.putString("Page", "Main");
        firebaseAnalytics.logEvent("PageView", params);
        // setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set. With a
        // transparent status bar, the window background drawable set below shows behind it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        @SuppressLint("UseCompatLoadingForDrawables") Drawable background = getResources().getDrawable(R.drawable.main_statusbar);
        getWindow().setBackgroundDrawable(background);

        // getIdentifier returns 0 when the resource does not exist, so the check keeps
        // statusBarHeight unchanged in that case.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);

        }
        startText = findViewById(R.id.txtStartBtn);
        menuIcon = findViewById(R.id.imgMenu);
        animationButton = findViewById(R.id.btnAnimation);
        startButton = findViewById(R.id.btnStart);
        playIcon = findViewById(R.id.imgPlayIcon);

        statusBarCard = findViewById(R.id.cardStatusBar);
        batteryBarCard = findViewById(R.id.cardBatteryBar);
        indicatorsCard = findViewById(R.id.cardIndicators);
        demoNotificationLayout = findViewById(R.id.demoNotification);
        tickerTextCard = findViewById(R.id.cardTickerText);
        gesturesCard = findViewById(R.id.cardGestures);


        // Must be assigned before onResume, which reads AppState.sharedPreferences. The defaults below
        // also use statusBarHeight, so the height lookup has to come first.
        AppState.sharedPreferences = getSharedPreferences("sharedPrefName", MODE_PRIVATE);
        // The marker key is absent only before the first seeding, so the defaults are written once
        // and later changes are kept. The marker is committed first and the defaults in a second
        // commit.
        if (!AppState.sharedPreferences.contains("isStatusEffectEnable")) {
            SharedPreferences.Editor editor = AppState.sharedPreferences.edit();
            editor.putBoolean("isStatusEffectEnable", false);
            editor.commit();
            SharedPreferences.Editor editor1 = AppState.sharedPreferences.edit();
            editor1.putBoolean("customStatusBarEnable", false);
            editor1.putInt("customStatusBarStyle", 0);
            editor1.putBoolean("customStatusBarIconAeroplane", true);
            editor1.putBoolean("customStatusBarIconAlarm", true);
            editor1.putBoolean("customIconBattery", true);
            editor1.putBoolean("customIconBatteryText", true);
            editor1.putBoolean("customIconBluetooth", true);
            editor1.putBoolean("customIconDoNotDisturb", true);
            editor1.putBoolean("customIconHeadset", true);
            editor1.putBoolean("customIconHotspot", true);
            editor1.putBoolean("customIconLocation", true);
            editor1.putBoolean("customIconNetwork", true);
            editor1.putBoolean("customStatusBarIconAutoRotate", true);
            editor1.putBoolean("customIconWifi", true);
            editor1.putInt("customStatusBarTimePos", 0);
            editor1.putInt("customStatusBarNotificationPos", 0);
            editor1.putInt("customStatusBarSysIconPos", 2);
            editor1.putBoolean("customStatusBarDualSimSupport", false);
            editor1.putBoolean("isUse24HourFormat", false);
            editor1.putInt("customStatusBarHeight", statusBarHeight);
            editor1.putBoolean("isShowNonRemovableNotificationIcon", true);
            editor1.putInt("customStatusBarGlobalColorSetting", 0);
            editor1.putInt("customStatusBarGlobalAccentColor", Color.WHITE);
            editor1.putInt("customStatusBarGlobalBackgroundColor", Color.BLACK);
            editor1.putString("customStatusBarCustomColorDetails", "~");
            editor1.commit();
        }
        PackageManager packageManager = getWindow().getContext().getPackageManager();
        packageManager.getInstalledPackages(0);
        mainActivity = this;

        // Google Mobile Ads is initialised before the banner view is created and added to the
        // container.
        MobileAds.initialize(this, new ReadyCallback());
        LinearLayout adContainerView = findViewById(R.id.ad_view_container);

        bannerAdView = new AdBannerView(this);
        adContainerView.addView(bannerAdView);
        ViewTreeObserver viewTreeObserver = adContainerView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new AdLayoutListener(this, 0));
        // Every menu view shares the MainMenuClickListener class with a different integer: 0 to 8
        // here, and 9 on the exit sheet's Exit button.
        menuIcon.setOnClickListener(new MainMenuClickListener(this, 1));
        findViewById(R.id.system).setOnClickListener(new MainMenuClickListener(this, 2));
        startButton.setOnClickListener(new MainMenuClickListener(this, 3));
        indicatorsCard.setOnClickListener(new MainMenuClickListener(this, 4));
        tickerTextCard.setOnClickListener(new MainMenuClickListener(this, 5));
        statusBarCard.setOnClickListener(new MainMenuClickListener(this, 6));
        gesturesCard.setOnClickListener(new MainMenuClickListener(this, 7));
        demoNotificationLayout.setOnClickListener(new MainMenuClickListener(this, 8));
        batteryBarCard.setOnClickListener(new MainMenuClickListener(this, 0));

        ActivityHolder activityHolder = new ActivityHolder(this);
        Objects.toString(activityHolder);
        // The holder is stored in global AppState, where code outside this activity can reach it.
        AppState.activityHolder = activityHolder;



        // Handler() binds to the calling thread's looper, the main thread here, so both
        // StartupTasks run on the UI thread, 700 ms and 2000 ms after onCreate.
        Handler permissionHandler = new Handler();
        permissionHandler.postDelayed(new StartupTask(this, 0), 700);

        Handler appOpenHandler = new Handler();
        appOpenHandler.postDelayed(new StartupTask(this, 1), 2000);

    }

    @SuppressLint({"UseCompatLoadingForDrawables", "ResourceType"})
    @Override
    public final void onResume() {
        super.onResume();
        Log.e("on Resume", "called");
        // Without a service instance the button shows Start, and the method returns early,
        // skipping the overlay refresh.
        if (MyService.instance == null) {
            animationButton.setAnimation(R.raw.btnstart);
            animationButton.playAnimation();
            animationButton.resumeAnimation();
            startText.setText("Start");
            playIcon.setImageResource(R.drawable.play_icon);
            return;

        } else if (isAccessibilityServiceEnabled(this) && AppState.sharedPreferences.getBoolean("isStatusEffectsEnable", false)) {
            animationButton.setAnimation(R.raw.btnstopp);
            animationButton.playAnimation();
            animationButton.resumeAnimation();
            Log.e("AAAAAAA", "AAAAAAAAAAAAAAAAAA");
            startText.setText("Stop");
            playIcon.setImageResource(R.drawable.stop_icon);
        } else {
            animationButton.setAnimation(R.raw.btnstart);
            animationButton.playAnimation();
            animationButton.resumeAnimation();
            startText.setText("Start");
            playIcon.setImageResource(R.drawable.play_icon);
        }
        // Overlays are refreshed only when both effect flags are on and the package appears in the
        // enabled notification listeners. A null setting counts as not enabled.
        if (AppState.sharedPreferences.getBoolean("isStatusEffectsEnable", false)) {
            if (AppState.sharedPreferences.getBoolean("customStatusBarEnable", false)) {
                Log.e("BBBBBBBBBBBBB", "BBBBBBBBBBBBBBBBBBBBBBBBB");
                String notificationListenerString = Settings.Secure.getString(
                        getContentResolver(),
                        "enabled_notification_listeners");
                Boolean isListenerFlag = false;
                if (notificationListenerString != null) {
                    isListenerFlag = notificationListenerString.contains(getPackageName());
                }

                if (isListenerFlag) {
                    Log.e("CCCCCCCCCCCC", "CCCCCCCCCCCCCCCCCCC");
                    if (MyService.instance != null) {
                        MyService.instance.initializeOverlays();

                        // notificationIconBar can be null, so initStatusBar runs only when it
                        // exists.
                        if (MyService.instance.notificationIconBar != null)
                            MyService.instance.notificationIconBar.initStatusBar();
                        Log.e("GGGGGGGGGG", "GGGGGGGGGG");
                    }
                }
            }
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Log.e("activity destoy", "called");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 4000:
                // Empty arrays, as for a cancelled request, are ignored, and only the first result
                // is checked.
                if (permissions.length > 0 && grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                        // The denial count rises by one per denial and stops at 2, for example 0
                        // to 1 to 2, after which further denials leave it at 2.
                        if (AppState.sharedPreferences.getInt("DenyTwice", 0) != 2) {
                            AppState.sharedPreferences.edit().putInt("DenyTwice", AppState.sharedPreferences.getInt("DenyTwice", 0) + 1).commit();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Touch events are passed straight to the default handling.
        return super.onTouchEvent(event);
    }


}
