// Stand-in for Google Mobile Ads' ad loader behind AdLoader (not the real library). No service is
// contacted: with a unit id and a native-ad listener set (by AdLoaderBuilderBinder.buildLoader()), load()
// completes on the main looper with a placeholder native ad for that unit; built empty (the fallback loader)
// it loads nothing.
package app.ads.binder;

import android.os.Handler;
import android.os.Looper;

import adcontent.NativeAdContent;
import remote.NativeAdHandle;

public final class NativeAdLoader {
    public String adUnitId;
    public NativeAdContent.OnNativeAdLoadedListener listener;

    public void load(l3.AdRequest request) {
        final String unit = adUnitId;
        final NativeAdContent.OnNativeAdLoadedListener target = listener;
        if (unit == null || target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onNativeAdLoaded(new NativeAdHandle(unit));
            }
        });
    }
}
