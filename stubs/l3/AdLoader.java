// Stand-in for Google Mobile Ads' AdLoader (not the real library): loadAd hands the request to its
// loader.
package l3;

import android.content.Context;

import app.ads.binder.r1_2;

public final class AdLoader {
    public final Context context;
    public final r1_2 loader;

    public AdLoader(Context context, r1_2 loader) {
        this.context = context;
        this.loader = loader;
    }

    public void loadAd(AdRequest request) {
        loader.load(request);
    }
}
