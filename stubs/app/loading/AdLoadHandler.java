// Stand-in for Google Mobile Ads' AppOpenAd.AppOpenAdLoadCallback (not the real library): onAdLoaded(ad)
// is called when a load succeeds, onAdLoadFailed(error) when it fails; both do nothing unless overridden.
package app.loading;

import app.errors.AdLoadFailure;

public abstract class AdLoadHandler {
    public void onAdLoaded(Object ad) {
    }

    public void onAdLoadFailed(AdLoadFailure error) {
    }
}
