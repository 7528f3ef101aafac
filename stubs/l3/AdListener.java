// Stand-in for Google Mobile Ads' AdListener (not the real library), in the form r3.a2_2 forwards to:
// every event is an empty method a listener may override. Declaration only, reached by nothing the app runs.
package l3;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
