// Stand-in for Google Mobile Ads' AdRequest (not the real library): the request built from an
// AdRequest.Builder (w1.f_2). It carries nothing the stand-in loaders read.
package l3;

public final class f_2 {
    public final w1.f_2 builder;

    public f_2(w1.f_2 builder) {
        this.builder = builder;
    }
}
