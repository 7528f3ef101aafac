// Stand-in for Google Mobile Ads' NativeAd (not the real library): the loaded native ad as the app holds
// it (remote.NativeAdHandle is the loaded form), with the listener a native ad loader reports to.
package adcontent;

public abstract class NativeAdContent {
    /** NativeAd.OnNativeAdLoadedListener. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAdContent ad);
    }
}
