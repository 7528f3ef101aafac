// Stand-in for Google Mobile Ads' AdListener (not the real library), in the form r3.a2_2 forwards to:
// every event is an empty method a listener may override. Declaration only, reached by no job.
package l3;

public abstract class c_2 {
    /** onAdClicked */
    public void b() {
    }

    /** onAdClosed */
    public void e() {
    }

    /** onAdImpression */
    public void f() {
    }

    /** onAdLoaded */
    public void a() {
    }

    /** onAdOpened */
    public void d() {
    }

    /** onAdFailedToLoad */
    public void c(k_2 error) {
    }
}
