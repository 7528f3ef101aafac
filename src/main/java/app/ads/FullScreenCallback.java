/*
 * Reacts to full-screen ad events, with the kind code chosen at construction deciding which object
 * target is and what to do. Kind 0 treats target as the AppOpenManager: showing sets the static
 * isShowingAd flag, and dismissal clears it, drops the shown ad and loads another. Every other
 * kind treats target as an AdLoadListener whose owner is one feature activity. On dismissal it
 * clears the shared manager's interstitial flag, releases that activity's ad or style field and
 * runs back navigation.
 */
package app.ads;

import android.util.Log;

import com.lorvivel.statusbariconhider.AppOpenManager;
import com.lorvivel.statusbariconhider.activity.BatteryBarActivity;
import com.lorvivel.statusbariconhider.activity.CustomStatusBarActivity;
import com.lorvivel.statusbariconhider.activity.GestureActivity;
import com.lorvivel.statusbariconhider.activity.IndicatorActivity;
import com.lorvivel.statusbariconhider.activity.TickerTextActivity;

import app.fullscreen.AdCallback;
import state.AppState;
import app.ui.listeners.AdLoadListener;

public final class FullScreenCallback extends AdCallback {
    /**
     * Selects both the target's type and the branch taken in each callback; 0 is the app-open case
     * and 1 to 4 map to specific activities.
     */
    public final int kind;
    /**
     * Holds an AppOpenManager when kind is 0, otherwise an AdLoadListener whose owner field is
     * cast to the matching activity.
     */
    public final Object target;

    @Override
    public final void onAdDismissed() {
        switch (kind) {
            case 0: {
                Log.d("AppOpenManager", "onAdDismissedFullScreenContent");
                AppOpenManager manager = (AppOpenManager) target;
                // The shown ad cannot be shown again, so the handle is cleared before the manager
                // loads the next one.
                manager.appOpenAd = null;
                // Static flag shared by all instances, set true in onAdShowed and reset here so a
                // new app-open ad may be shown.
                AppOpenManager.isShowingAd = false;
                manager.loadAd();
                return;
            }
            case 1: {
                Log.d("ASD", "Ad dismissed fullscreen content.");
                // The shared manager may not exist yet, so the interstitial flag is only cleared
                // when it does.
                AppOpenManager appOpenManager = AppState.appOpenManager;
                if (appOpenManager != null) {
                    appOpenManager.isInterstitialShowing = false;
                }
                BatteryBarActivity activity = (BatteryBarActivity) ((AdLoadListener) target).owner;
                activity.bannerAds = null;
                // Back navigation runs only after the ad closes, through the dispatcher so the
                // activity's registered back handlers still apply.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 2: {
                Log.d("ASD", "Ad dismissed fullscreen content.");
                CustomStatusBarActivity activity = (CustomStatusBarActivity) ((AdLoadListener) target).owner;
                activity.helper = null;
                AppOpenManager appOpenManager = AppState.appOpenManager;
                if (appOpenManager != null) {
                    appOpenManager.isInterstitialShowing = false;
                }
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 3: {
                Log.d("ASD", "Ad dismissed fullscreen content.");
                GestureActivity activity = (GestureActivity) ((AdLoadListener) target).owner;
                activity.bannerAds = null;
                AppOpenManager appOpenManager = AppState.appOpenManager;
                if (appOpenManager != null) {
                    appOpenManager.isInterstitialShowing = false;
                }
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 4: {
                Log.d("ASD", "Ad dismissed fullscreen content.");
                IndicatorActivity activity = (IndicatorActivity) ((AdLoadListener) target).owner;
                activity.styleHelper = null;
                AppOpenManager appOpenManager = AppState.appOpenManager;
                if (appOpenManager != null) {
                    appOpenManager.isInterstitialShowing = false;
                }
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            // Kind 5 and any unlisted value land here, so the owner must be a TickerTextActivity
            // or the cast throws ClassCastException.
            default: {
                Log.d("ASD", "Ad dismissed fullscreen content.");
                TickerTextActivity activity = (TickerTextActivity) ((AdLoadListener) target).owner;
                activity.styleHelper = null;
                AppOpenManager appOpenManager = AppState.appOpenManager;
                if (appOpenManager != null) {
                    appOpenManager.isInterstitialShowing = false;
                }
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
        }
    }

    @Override
    public final void onAdFailedToShow() {
        // Only the app-open kind logs a failure; the flag stays as it was because onAdShowed never
        // ran.
        switch (kind) {
            case 0:
                Log.d("AppOpenManager", "onAdFailedToShowFullScreenContent");
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdShowed() {
        switch (kind) {
            case 0:
                Log.d("AppOpenManager", "onAdShowedFullScreenContent");
                // Paired with the reset in onAdDismissed for kind 0; other kinds never touch this
                // flag.
                AppOpenManager.isShowingAd = true;
                return;
            default:
                return;
        }
    }
    
    public FullScreenCallback(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }
}
