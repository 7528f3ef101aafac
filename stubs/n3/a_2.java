// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (not the real library): the load callback
// that t3.a_2.a(...) reports to, with AdLoadCallback's C(ad) and B(error).
package n3;

public abstract class a_2 extends b6.f_2 {
}
