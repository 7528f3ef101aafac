// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (not the real library): the load callback
// that t3.InterstitialAd.load(...) reports to, with AdLoadCallback's onAdLoaded(ad) and
// onAdFailedToLoad(error).
package n3;

public abstract class InterstitialAdLoadCallback extends b6.AdLoadCallback {
}
