/*
 * Receives the result of an interstitial ad load and routes it by type to one of five activities.
 * On success the loaded object is cast and passed to handleAdLoaded, which stores it in that
 * activity's field and attaches a FullScreenCallback built from this listener. On failure the
 * error is logged under tag "ASD" and that same field is set to null. Every branch casts owner
 * without a check, so an owner that does not match type throws ClassCastException.
 */
package app.ui.listeners;

import android.util.Log;

import com.lorvivel.statusbariconhider.activity.BatteryBarActivity;
import com.lorvivel.statusbariconhider.activity.CustomStatusBarActivity;
import com.lorvivel.statusbariconhider.activity.GestureActivity;
import com.lorvivel.statusbariconhider.activity.IndicatorActivity;
import com.lorvivel.statusbariconhider.activity.TickerTextActivity;

import app.ads.FullScreenCallback;

/**
 * Stores a loaded ad on the owning activity, or clears it when loading fails; {@code type} selects the activity.
 */
public final class AdLoadListener extends n3.InterstitialAdLoadCallback {

    /**
     * Kept as the ActivityHolder base type and cast in each branch; it must be the concrete
     * activity that type names.
     */
    public final base.ActivityHolder owner;
    /**
     * 0 is battery bar, 1 custom status bar, 2 gesture and 3 indicator; any other value, negatives
     * included, falls to the ticker text activity.
     */
    public final int type;
    public AdLoadListener(base.ActivityHolder owner, int type) {
        this.type=type;
        this.owner=owner;
    }
    @Override
    public final void onAdLoaded(final Object ads) {
        // Every case performs the same cast and call, and the per-activity choice happens inside
        // handleAdLoaded. The cast throws ClassCastException if the loaded object is not a
        // t3.InterstitialAd.
        switch (type){
            case 0:
                handleAdLoaded((t3.InterstitialAd) ads);
                break;
            case 1:
                handleAdLoaded((t3.InterstitialAd) ads);
                break;
            case 2:
                handleAdLoaded((t3.InterstitialAd) ads);
                break;
            case 3:
                handleAdLoaded((t3.InterstitialAd) ads);
                break;
            default:
                handleAdLoaded((t3.InterstitialAd) ads);
        }

    }
    @Override
    public final void onAdFailedToLoad(l3.LoadAdError ad) {
        // Each branch clears the field that handleAdLoaded sets for the same type, so code reading
        // that field afterwards sees null, not an earlier ad.
        switch (type){
            case 0:
                Log.d("ASD", ad.toString());
                ((BatteryBarActivity) owner).bannerAds = null;
                break;
            case 1:
                Log.d("ASD", ad.toString());
                ((CustomStatusBarActivity)owner).helper = null;
                break;
            case 2:
                Log.d("ASD", ad.toString());
                ((GestureActivity)owner).bannerAds = null;
                break;
            case 3:
                Log.d("ASD", ad.toString());
                ((IndicatorActivity)owner).styleHelper = null;
                break;
            default:
                Log.d("ASD", ad.toString());
                ((TickerTextActivity)owner).styleHelper = null;
        }
    }

    /**
     * The ad is stored on the owner before setFullScreenContentCallback is called on it. The FullScreenCallback index is type
     * plus one; for example, type 2 (gesture) passes 3.
     */
    public final void handleAdLoaded(final t3.InterstitialAd ads){
        // The field name differs by activity (bannerAds, helper, styleHelper), so this switch and
        // the one in onAdFailedToLoad must name the same field for each type.
        switch (type) {
            case 0:
                ((BatteryBarActivity) owner).bannerAds = ads;
                Log.i("ASD", "onAdLoaded");

                ((BatteryBarActivity) owner).bannerAds.setFullScreenContentCallback(new FullScreenCallback(this, 1));
                break;
            case 1:
                ((CustomStatusBarActivity) owner).helper = ads;
                Log.i("ASD", "onAdLoaded");
                ((CustomStatusBarActivity) owner).helper.setFullScreenContentCallback(new FullScreenCallback(this, 2));
                break;
            case 2:
                ((GestureActivity) owner).bannerAds = ads;
                Log.i("ASD", "onAdLoaded");

                ((GestureActivity) owner).bannerAds.setFullScreenContentCallback(new FullScreenCallback(this, 3));
                break;
            case 3:
                ((IndicatorActivity) owner).styleHelper = ads;
                Log.i("ASD", "onAdLoaded");

                ((IndicatorActivity) owner).styleHelper.setFullScreenContentCallback(new FullScreenCallback(this, 4));
                break;
            // Reached for every type outside 0 to 3, which all pass index 5.
            default:
                ((TickerTextActivity) owner).styleHelper = ads;
                Log.i("ASD", "onAdLoaded");
                ((TickerTextActivity) owner).styleHelper.setFullScreenContentCallback(new FullScreenCallback(this, 5));
        }
    }

}
