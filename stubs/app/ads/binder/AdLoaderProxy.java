// Stand-in for Google Mobile Ads' ad loader proxy (not the real library): the loader that AdLoader (l3.AdLoader)
// holds; load() hands the request to the loader it wraps.
package app.ads.binder;

public final class AdLoaderProxy {
    public final NativeAdLoader loader;

    public AdLoaderProxy(NativeAdLoader loader) {
        this.loader = loader;
    }

    public void load(l3.AdRequest request) {
        loader.load(request);
    }
}
