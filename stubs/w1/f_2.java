// Stand-in for Google Mobile Ads' AdRequest.Builder (not the real library). Kind 10, the only one the app
// passes, is a fresh builder with no targeting; the stand-in keeps nothing else.
package w1;

public final class f_2 {
    public final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }
}
