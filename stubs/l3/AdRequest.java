// Stand-in for Google Mobile Ads' AdRequest (not the real library): the request built from an
// AdRequest.Builder (w1.AdRequestBuilder). It carries nothing the stand-in loaders read.
package l3;

public final class AdRequest {
    public final w1.AdRequestBuilder builder;

    public AdRequest(w1.AdRequestBuilder builder) {
        this.builder = builder;
    }
}
