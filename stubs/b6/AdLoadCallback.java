// Stand-in for Google Mobile Ads' AdLoadCallback (not the real library): onAdLoaded(ad) is called when a
// load succeeds, onAdFailedToLoad(error) when it fails; both do nothing unless overridden.
package b6;

public abstract class AdLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(l3.LoadAdError error) {
    }
}
