/*
 * Keeps an app-open ad and shows it over the visible activity each time the whole process comes
 * back to the foreground. The constructor registers the instance for per-activity callbacks, which
 * track the activity the ad is drawn over, and as a process lifecycle observer. On each foreground
 * start, onStart either shows the held ad through its remote interface or calls loadAd, which
 * hands the load result to an AppOpenLoadCallback built around this manager. When MainActivity is
 * destroyed, both registrations are removed, so onStart no longer runs for this instance.
 */
package com.lorvivel.statusbariconhider;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import state.AppState;

import remote.AdLog;
import remote.FullScreenCallbackHolder;
import remote.OpenAdHandle;
import remote.ParcelUtil;
import remote.RemoteInterface;

import binding.ObjectBinder;

import app.ads.AppOpenLoadCallback;
import app.ads.FullScreenCallback;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Static, so it is shared by every instance. onStart only reads it, and will not show a second
     * ad while it is true.
     */
    public static boolean isShowingAd = false;

    /**
     * Static and shared by every instance. The constructor sets it from resources, and each
     * onStart sets it again, preferring the remotely supplied id.
     */
    public static String adUnitId = "";

    public AppOpenLoadCallback loadCallback;
    public final Application application;
    /**
     * A non-null value means an unused ad is ready. That blocks loadAd and lets onStart show the
     * ad.
     */
    public OpenAdHandle appOpenAd = null;
    /**
     * The activity the ad is shown over. Start and resume set it, and any destroyed activity
     * clears it, so it can be null when onStart shows an ad.
     */
    public Activity currentActivity;
    /**
     * The next foreground start consumes this flag and neither shows nor loads an ad.
     */
    public boolean skipNextShow = false;
    public boolean isInterstitialShowing = false;



    /**
     * The unit id is resolved before registering, so loadAd has an id even before the first
     * onStart replaces it.
     */
    public AppOpenManager(Application application) {
        this.application = application;
        adUnitId = application.getString(R.string.app_open);
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    /**
     * The result is delivered to the AppOpenLoadCallback created here, which is given this
     * manager.
     */
    public final void loadAd() {
        // Do not load ad if there is an unused ad.
        if (appOpenAd != null) {
            return;
        }

        // A new callback object is made for each load and kept in the field.
        loadCallback =
                new AppOpenLoadCallback(this);
        w1.AdRequestBuilder builder = new w1.AdRequestBuilder(10);
        l3.AdRequest request = new l3.AdRequest(builder);

        // An IllegalArgumentException from load is printed and swallowed. appOpenAd then stays
        // null, so the next onStart calls loadAd again.
        try {
            OpenAdHandle.load(
                    application,
                    adUnitId,
                    request,
                    loadCallback);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Both start and resume record the activity, so the most recently visible one becomes the
        // target.
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // This is cleared for any destroyed activity, even if another one is still visible, until
        // the next start or resume sets it again.
        currentActivity =  null;

        // getLocalClassName gives the name relative to the package, so this matches only a
        // MainActivity at the package root. Removing both registrations ends activity tracking and
        // foreground callbacks.
        if (activity != null && activity.getLocalClassName().equals("MainActivity")) {
            if (application != null) {
                try {
                    application.unregisterActivityLifecycleCallbacks(this);
                    ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Log.d("ASD", "Callback Removed--");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        String remoteUnitId = AppState.appOpenAdUnitId;
        // A remote id of null falls back to the resource string; any other value, including an
        // empty string, is used as it is.
        adUnitId = (remoteUnitId == null) ? application.getString(R.string.app_open) : remoteUnitId;
        Log.e("AppOpenManager", "AD_UNIT_ID : " + adUnitId);
        if (skipNextShow) {
            skipNextShow = false;
        } else if (!isShowingAd && (appOpenAd != null)) {
            Log.d("AppOpenManager", "Will show ad.");

            FullScreenCallback fullScreenContentCallback =
                    new FullScreenCallback(this, 0);

            OpenAdHandle ad = appOpenAd;
            // The callback is attached to the holder before the holder is written into the request
            // below.
            ad.callbackHolder.callback = fullScreenContentCallback;
            Activity activity = currentActivity;
            // Show the ad over the current activity through the remote interface.
            try {
                RemoteInterface remote = ad.remote;
                ObjectBinder activityBinder = new ObjectBinder(activity);
                FullScreenCallbackHolder callbackHolder = ad.callbackHolder;
                // The request carries the activity binder first and the callback holder second. A
                // RemoteException is logged and leaves appOpenAd in place.
                Parcel parcel = remote.obtainRequest();
                ParcelUtil.writeBinder(parcel, activityBinder);
                ParcelUtil.writeBinder(parcel, callbackHolder);
                remote.transact(parcel, 4);
            } catch (RemoteException e) {
                AdLog.logException(e);
            }

        } else {
            // This branch is also reached while an ad is showing. In that case loadAd returns at
            // once if appOpenAd is still set.
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }
}
