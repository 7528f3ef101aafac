// Stand-in for Google Mobile Ads' AppOpenAd (not the real library). No service is contacted: load()
// completes on the main looper with a placeholder ad for the unit asked for. Its callbackHolder and remote
// are the parts AppOpenManager.onStart uses to show it.
package remote;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.loading.AdLoadHandler;

public final class OpenAdHandle {
    public final String adUnitId;
    public final FullScreenCallbackHolder callbackHolder = new FullScreenCallbackHolder();
    public final RemoteInterface remote;

    public OpenAdHandle(String adUnitId) {
        this.adUnitId = adUnitId;
        this.remote = new RemoteInterface(adUnitId, callbackHolder);
    }

    /** AppOpenAd.load(Context, String, AdRequest, AppOpenAdLoadCallback). */
    public static void load(Context context, final String adUnitId, l3.AdRequest request, final AdLoadHandler loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.onAdLoaded(new OpenAdHandle(adUnitId));
            }
        });
    }
}
