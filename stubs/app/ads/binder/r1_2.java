// Stand-in for Google Mobile Ads' ad loader proxy (not the real library): the loader AdLoader (l3.e_2)
// holds; load() hands the request to the loader it wraps.
package app.ads.binder;

public final class r1_2 {
    public final s1_2 loader;

    public r1_2(s1_2 loader) {
        this.loader = loader;
    }

    public void load(l3.f_2 request) {
        loader.load(request);
    }
}
