// Stand-in for Google Mobile Ads' FullScreenContentCallback (not the real library): the events of a shown
// full-screen ad, each an empty method a callback may override.
package app.fullscreen;

public abstract class AdCallback {
    public void onAdDismissed() {
    }

    public void onAdFailedToShow() {
    }

    public void onAdShowed() {
    }
}
