// Stand-in for Google Mobile Ads' AdLoader (not the real library): loadAd hands the request to its
// loader.
package l3;

import android.content.Context;

import app.ads.binder.AdLoaderProxy;

public final class AdLoader {
    public final Context context;
    public final AdLoaderProxy loader;

    public AdLoader(Context context, AdLoaderProxy loader) {
        this.context = context;
        this.loader = loader;
    }

    public void loadAd(AdRequest request) {
        loader.load(request);
    }
}
