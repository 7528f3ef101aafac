/*
 * Requests a screen's ads the first time its layout completes, with one switch branch per host
 * activity type. Each branch casts the holder to the activity its kind expects, tests and then
 * sets a boolean on that activity so later layout passes return at once, picks a banner unit id
 * from AppState or a string resource, sizes an anchored adaptive banner to the screen width in dp
 * and loads it. The detail screens other than the permission screen also load a back interstitial.
 * The main screen also builds a native loader for its exit ad. AppState ids are only read here,
 * never written.
 */
package app.ads;

import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;

import com.lorvivel.statusbariconhider.MainActivity;
import com.lorvivel.statusbariconhider.R;
import com.lorvivel.statusbariconhider.activity.BatteryBarActivity;
import com.lorvivel.statusbariconhider.activity.ChangeStatusBarColorActivity;
import com.lorvivel.statusbariconhider.activity.CustomStatusBarActivity;
import com.lorvivel.statusbariconhider.activity.GestureActivity;
import com.lorvivel.statusbariconhider.activity.GestureOperationActivity;
import com.lorvivel.statusbariconhider.activity.IndicatorActivity;
import com.lorvivel.statusbariconhider.activity.IndicatorStyleActivity;
import com.lorvivel.statusbariconhider.activity.PermissionActivity;
import com.lorvivel.statusbariconhider.activity.StatusBarThemeActivity;
import com.lorvivel.statusbariconhider.activity.TickerTextActivity;
import com.lorvivel.statusbariconhider.activity.TickerTextStyleActivity;


import state.AppState;

import app.ui.listeners.AdLoadListener;

import i4.AdapterCreator;
import remote.AdLog;
import callbacks.ExitAdLoadedListener;

import app.ads.binder.ClientApi;
import app.ads.binder.ClientSingleton;
import app.ads.binder.AdLoaderProxy;
import app.ads.binder.NativeAdLoader;
import app.ads.binder.AdLoaderBuilderBinder;

/** Loads each screen's ads once, after its layout has been measured; {@code kind} selects the screen. */
public final class AdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Chooses the branch of onGlobalLayout. Values 0 to 10 each name one activity, and any other
     * value, negatives included, falls to the default branch for TickerTextStyleActivity.
     */
    public final int kind;
    /**
     * Must have the runtime type its kind expects. Nothing checks this at construction; a mismatch
     * shows up only as a ClassCastException on the first layout pass.
     */
    public final base.ActivityHolder target;

    public AdLayoutListener(base.ActivityHolder host, int kind) {
        this.kind = kind;
        this.target = host;
    }

    /**
     * Runs on every global layout pass, possibly many times per screen. The per-activity flag
     * tested in each branch limits the ad work to the first pass, and this method does not
     * unregister itself.
     */
    @Override
    public final void onGlobalLayout() {
        int kind = this.kind;
        base.ActivityHolder host = this.target;
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) host;
                // hasPendingRequest serves as the once-only guard. It is set before any ad call,
                // so even if one of those calls throws, later layout passes return here instead of
                // retrying. Nothing in this class clears it.
                if (mainActivity.hasPendingRequest) {
                    return;
                }
                mainActivity.hasPendingRequest = true;
                // A non-null AppState.mainBannerId overrides the bundled main_banner string; only
                // null selects the fallback.
                String bannerId = AppState.mainBannerId;
                if (bannerId == null) {
                    bannerId = mainActivity.getString(R.string.main_banner);
                }
                mainActivity.bannerAdView.setAdUnitId(bannerId);
                // The banner width is the screen width in density-independent pixels, truncated.
                // For example, 1080 px at density 2.75 gives 392.7, which is passed as 392.
                // getMetrics fills the fresh DisplayMetrics in place.
                DisplayMetrics displayMetrics = new DisplayMetrics();
                mainActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // The size is fixed from the orientation at this first layout. A later rotation
                // does not recompute it through this listener, because the guard already returns.
                mainActivity.bannerAdView.setAdSize(l3.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mainActivity, (int) (displayMetrics.widthPixels / displayMetrics.density)));
                mainActivity.bannerAdView.loadAd(new l3.AdRequest(new w1.AdRequestBuilder(10)));
                // The exit native unit follows the same rule: AppState.exitNativeId if it is set,
                // else the exit_native string.
                String str = AppState.exitNativeId;
                if (str == null) {
                    str = mainActivity.getString(R.string.exit_native);
                }
                AdapterCreator adapter = new AdapterCreator();
                ClientApi client = ClientSingleton.instance.clientApi;
                // getClass() is called only for its side effect: it throws NullPointerException
                // here if the singleton's client is null, before anything is built.
                client.getClass();
                // Builds a loader builder for the exit native unit from the client, activity, unit
                // id and adapter. The call result is cast, so it must be an AdLoaderBuilderBinder.
                AdLoaderBuilderBinder builder = (AdLoaderBuilderBinder) new r3.AdLoaderBuilderCall(client, mainActivity, str, adapter).call(mainActivity, false);
                ActivityHolder activityHolder = new ActivityHolder(mainActivity);
                try {
                    // A RemoteException while registering the native listener is only logged. The
                    // loader is still built and the load still runs.
                    builder.setNativeAdListener(new ExitAdLoadedListener(activityHolder, 1));
                } catch (RemoteException e) {
                    AdLog.logWarning("Failed to add google native ad listener", e);
                }
                l3.AdLoader adLoader = null;
                // adLoader is never null after this block. On failure it wraps an empty NativeAdLoader, so
                // the load call below still has a target.
                try {
                    // Normal path: wrap the loader returned by the builder.
                    adLoader = new l3.AdLoader(mainActivity, builder.buildLoader());
                } catch (RemoteException e) {
                    AdLog.logError("Failed to build AdLoader.", e);
                    NativeAdLoader emptyLoader = new NativeAdLoader();
                    adLoader = new l3.AdLoader(mainActivity, new AdLoaderProxy(emptyLoader));
                }
                // The native request is sent only while the activity holds no nativeAd, so an exit
                // ad kept from earlier is not replaced. Either way the branch ends here.
                if (mainActivity.nativeAd == null) {
                    adLoader.loadAd(new l3.AdRequest(new w1.AdRequestBuilder(10)));
                    return;
                }
                return;
            case 1:
                // Battery bar screen: detail banner plus the back interstitial.
                BatteryBarActivity batteryBarActivity = (BatteryBarActivity) host;
                if (batteryBarActivity.adLoaded) {
                    return;
                }
                // adLoaded plays the same once-only role as the main screen's flag.
                batteryBarActivity.adLoaded = true;
                String bannerId2 = AppState.detailBannerId;
                if (bannerId2 == null) {
                    bannerId2 = batteryBarActivity.getString(R.string.detail_banner);
                }
                batteryBarActivity.adView.setAdUnitId(bannerId2);
                DisplayMetrics displayMetrics2 = new DisplayMetrics();
                batteryBarActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics2);
                batteryBarActivity.adView.setAdSize(l3.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(batteryBarActivity, (int) (displayMetrics2.widthPixels / displayMetrics2.density)));
                batteryBarActivity.adView.loadAd(new l3.AdRequest(new w1.AdRequestBuilder(10)));
                // The back interstitial uses AppState.detailBackId if it is set, else the
                // detail_back string. The AdLoadListener's second argument is its own index, not
                // this switch's kind: 0 here, then 1, 2, 3 and 4 for the custom status bar,
                // gesture, indicator and ticker text screens.
                t3.InterstitialAd.load(batteryBarActivity, AppState.detailBackId == null ? batteryBarActivity.getString(R.string.detail_back) : AppState.detailBackId, new l3.AdRequest(new w1.AdRequestBuilder(10)), new AdLoadListener(batteryBarActivity, 0));
                return;
            case 2:
                // Colour screen: final banner only, with no interstitial. Its guard is isFirstRun,
                // which reads true once ads have been requested.
                ChangeStatusBarColorActivity changeStatusBarColorActivity = (ChangeStatusBarColorActivity) host;
                if (changeStatusBarColorActivity.isFirstRun) {
                    return;
                }
                changeStatusBarColorActivity.isFirstRun = true;
                String bannerId3 = AppState.finalBannerId;
                if (bannerId3 == null) {
                    bannerId3 = changeStatusBarColorActivity.getString(R.string.final_banner);
                }
                changeStatusBarColorActivity.adView.setAdUnitId(bannerId3);
                DisplayMetrics displayMetrics3 = new DisplayMetrics();
                changeStatusBarColorActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics3);
                changeStatusBarColorActivity.adView.setAdSize(l3.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(changeStatusBarColorActivity, (int) (displayMetrics3.widthPixels / displayMetrics3.density)));
                changeStatusBarColorActivity.adView.loadAd(new l3.AdRequest(new w1.AdRequestBuilder(10)));
                return;
            case 3:
                // Custom status bar screen: detail banner plus back interstitial, guarded by
                // pendingFlag.
                CustomStatusBarActivity customStatusBarActivity = (CustomStatusBarActivity) host;
                if (customStatusBarActivity.pendingFlag) {
                    return;
                }
                customStatusBarActivity.pendingFlag = true;
                String bannerId4 = AppState.detailBannerId;
                if (bannerId4 == null) {
                    bannerId4 = customStatusBarActivity.getString(R.string.detail_banner);
                }
                customStatusBarActivity.adView.setAdUnitId(bannerId4);
                DisplayMetrics displayMetrics4 = new DisplayMetrics();
                customStatusBarActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics4);
                customStatusBarActivity.adView.setAdSize(l3.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(customStatusBarActivity, (int) (displayMetrics4.widthPixels / displayMetrics4.density)));
                customStatusBarActivity.adView.loadAd(new l3.AdRequest(new w1.AdRequestBuilder(10)));
                t3.InterstitialAd.load(customStatusBarActivity, AppState.detailBackId == null ? customStatusBarActivity.getString(R.string.detail_back) : AppState.detailBackId, new l3.AdRequest(new w1.AdRequestBuilder(10)), new AdLoadListener(customStatusBarActivity, 1));
                return;
            case 4:
                // Gesture screen: same as case 1 apart from the guard field and AdLoadListener
                // index 2.
                GestureActivity gestureActivity = (GestureActivity) host;
                if (gestureActivity.adLoaded) {
                    return;
                }
                gestureActivity.adLoaded = true;
                String bannerId5 = AppState.detailBannerId;
                if (bannerId5 == null) {
                    bannerId5 = gestureActivity.getString(R.string.detail_banner);
                }
                gestureActivity.adView.setAdUnitId(bannerId5);
                DisplayMetrics displayMetrics5 = new DisplayMetrics();
                gestureActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics5);
                gestureActivity.adView.setAdSize(l3.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(gestureActivity, (int) (displayMetrics5.widthPixels / displayMetrics5.density)));
                gestureActivity.adView.loadAd(new l3.AdRequest(new w1.AdRequestBuilder(10)));
                t3.InterstitialAd.load(gestureActivity, AppState.detailBackId == null ? gestureActivity.getString(R.string.detail_back) : AppState.detailBackId, new l3.AdRequest(new w1.AdRequestBuilder(10)), new AdLoadListener(gestureActivity, 2));
                return;
            case 5:
                // Gesture operation screen: final banner only, guarded by initialized.
                GestureOperationActivity gestureOperationActivity = (GestureOperationActivity) host;
                if (gestureOperationActivity.initialized) {
                    return;
                }
                gestureOperationActivity.initialized = true;
                String bannerId6 = AppState.finalBannerId;
                if (bannerId6 == null) {
                    bannerId6 = gestureOperationActivity.getString(R.string.final_banner);
                }
                gestureOperationActivity.adView.setAdUnitId(bannerId6);
                DisplayMetrics displayMetrics6 = new DisplayMetrics();
                gestureOperationActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics6);
                gestureOperationActivity.adView.setAdSize(l3.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(gestureOperationActivity, (int) (displayMetrics6.widthPixels / displayMetrics6.density)));
                gestureOperationActivity.adView.loadAd(new l3.AdRequest(new w1.AdRequestBuilder(10)));
                return;
            case 6:
                // Indicator screen: detail banner and back interstitial, with AdLoadListener index
                // 3.
                IndicatorActivity indicatorActivity = (IndicatorActivity) host;
                if (indicatorActivity.initialized) {
                    return;
                }
                indicatorActivity.initialized = true;
                String bannerId7 = AppState.detailBannerId;
                if (bannerId7 == null) {
                    bannerId7 = indicatorActivity.getString(R.string.detail_banner);
                }
                indicatorActivity.adView.setAdUnitId(bannerId7);
                DisplayMetrics displayMetrics7 = new DisplayMetrics();
                indicatorActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics7);
                indicatorActivity.adView.setAdSize(l3.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(indicatorActivity, (int) (displayMetrics7.widthPixels / displayMetrics7.density)));
                indicatorActivity.adView.loadAd(new l3.AdRequest(new w1.AdRequestBuilder(10)));
                t3.InterstitialAd.load(indicatorActivity, AppState.detailBackId == null ? indicatorActivity.getString(R.string.detail_back) : AppState.detailBackId, new l3.AdRequest(new w1.AdRequestBuilder(10)), new AdLoadListener(indicatorActivity, 3));
                return;
            case 7:
                // Indicator style screen: final banner only, guarded by initialized.
                IndicatorStyleActivity indicatorStyleActivity = (IndicatorStyleActivity) host;
                if (indicatorStyleActivity.initialized) {
                    return;
                }
                indicatorStyleActivity.initialized = true;
                String bannerId8 = AppState.finalBannerId;
                if (bannerId8 == null) {
                    bannerId8 = indicatorStyleActivity.getString(R.string.final_banner);
                }
                indicatorStyleActivity.adView.setAdUnitId(bannerId8);
                DisplayMetrics displayMetrics8 = new DisplayMetrics();
                indicatorStyleActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics8);
                indicatorStyleActivity.adView.setAdSize(l3.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(indicatorStyleActivity, (int) (displayMetrics8.widthPixels / displayMetrics8.density)));
                indicatorStyleActivity.adView.loadAd(new l3.AdRequest(new w1.AdRequestBuilder(10)));
                return;
            case 8:
                // Permission screen: uses the detail banner id like cases 1, 3, 4, 6 and 10 but,
                // unlike them, loads no interstitial.
                PermissionActivity permissionActivity = (PermissionActivity) host;
                if (permissionActivity.initialized) {
                    return;
                }
                permissionActivity.initialized = true;
                String bannerId9 = AppState.detailBannerId;
                if (bannerId9 == null) {
                    bannerId9 = permissionActivity.getString(R.string.detail_banner);
                }
                permissionActivity.adView.setAdUnitId(bannerId9);
                DisplayMetrics displayMetrics9 = new DisplayMetrics();
                permissionActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics9);
                permissionActivity.adView.setAdSize(l3.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(permissionActivity, (int) (displayMetrics9.widthPixels / displayMetrics9.density)));
                permissionActivity.adView.loadAd(new l3.AdRequest(new w1.AdRequestBuilder(10)));
                return;
            case 9:
                // Status bar theme screen: final banner only, guarded by adLoaded.
                StatusBarThemeActivity statusBarThemeActivity = (StatusBarThemeActivity) host;
                if (statusBarThemeActivity.adLoaded) {
                    return;
                }
                statusBarThemeActivity.adLoaded = true;
                String bannerId10 = AppState.finalBannerId;
                if (bannerId10 == null) {
                    bannerId10 = statusBarThemeActivity.getString(R.string.final_banner);
                }
                statusBarThemeActivity.adView.setAdUnitId(bannerId10);
                DisplayMetrics displayMetrics10 = new DisplayMetrics();
                statusBarThemeActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics10);
                statusBarThemeActivity.adView.setAdSize(l3.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(statusBarThemeActivity, (int) (displayMetrics10.widthPixels / displayMetrics10.density)));
                statusBarThemeActivity.adView.loadAd(new l3.AdRequest(new w1.AdRequestBuilder(10)));
                return;
            case 10:
                // Ticker text screen: detail banner and back interstitial, with AdLoadListener
                // index 4, guarded by hasChanged.
                TickerTextActivity tickerTextActivity = (TickerTextActivity) host;
                if (tickerTextActivity.hasChanged) {
                    return;
                }
                tickerTextActivity.hasChanged = true;
                String bannerId11 = AppState.detailBannerId;
                if (bannerId11 == null) {
                    bannerId11 = tickerTextActivity.getString(R.string.detail_banner);
                }
                tickerTextActivity.adView.setAdUnitId(bannerId11);
                DisplayMetrics displayMetrics11 = new DisplayMetrics();
                tickerTextActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics11);
                tickerTextActivity.adView.setAdSize(l3.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(tickerTextActivity, (int) (displayMetrics11.widthPixels / displayMetrics11.density)));
                tickerTextActivity.adView.loadAd(new l3.AdRequest(new w1.AdRequestBuilder(10)));
                t3.InterstitialAd.load(tickerTextActivity, AppState.detailBackId == null ? tickerTextActivity.getString(R.string.detail_back) : AppState.detailBackId, new l3.AdRequest(new w1.AdRequestBuilder(10)), new AdLoadListener(tickerTextActivity, 4));
                return;
            default:
                // Reached for every kind not matched above, including 11 and negatives. The cast
                // fails unless host really is a TickerTextStyleActivity. This branch loads the
                // final banner only.
                TickerTextStyleActivity tickerTextStyleActivity = (TickerTextStyleActivity) host;
                if (tickerTextStyleActivity.hasLoaded) {
                    return;
                }
                tickerTextStyleActivity.hasLoaded = true;
                String bannerId12 = AppState.finalBannerId;
                if (bannerId12 == null) {
                    bannerId12 = tickerTextStyleActivity.getString(R.string.final_banner);
                }
                tickerTextStyleActivity.adView.setAdUnitId(bannerId12);
                DisplayMetrics displayMetrics12 = new DisplayMetrics();
                tickerTextStyleActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics12);
                tickerTextStyleActivity.adView.setAdSize(l3.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(tickerTextStyleActivity, (int) (displayMetrics12.widthPixels / displayMetrics12.density)));
                tickerTextStyleActivity.adView.loadAd(new l3.AdRequest(new w1.AdRequestBuilder(10)));
                return;
        }
    }
}
