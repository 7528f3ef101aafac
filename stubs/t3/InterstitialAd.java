// Stand-in for Google Mobile Ads' InterstitialAd (not the real library; the screens' BannerAdManager fields
// hold it). No service is contacted: a load completes on the main looper with a placeholder ad for the
// unit asked for, and show() runs the full-screen callback: shown at once, dismissed on the main looper.
package t3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.fullscreen.AdCallback;

public final class InterstitialAd {
    public final String adUnitId;
    public AdCallback callback;

    public InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, final String adUnitId, l3.AdRequest request, final n3.InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.onAdLoaded(new InterstitialAd(adUnitId));
            }
        });
    }

    public void setFullScreenContentCallback(AdCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        Log.i("InterstitialAd", "Showing placeholder interstitial for " + adUnitId);
        final AdCallback shown = callback;
        if (shown == null) {
            return;
        }
        shown.onAdShowed();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                shown.onAdDismissed();
            }
        });
    }
}
