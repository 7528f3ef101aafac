// Stand-in for Google Mobile Ads' AdRequest.Builder (not the real library). Kind 10, the only one the app
// passes, is a fresh builder with no targeting; the stand-in keeps nothing else.
package w1;

public final class AdRequestBuilder {
    public final int kind;

    public AdRequestBuilder(int kind) {
        this.kind = kind;
    }
}
