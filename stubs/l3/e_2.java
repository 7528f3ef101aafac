// Stand-in for Google Mobile Ads' AdLoader (not the real library): a() (loadAd) hands the request to its
// loader.
package l3;

import android.content.Context;

import app.ads.binder.r1_2;

public final class e_2 {
    public final Context context;
    public final r1_2 loader;

    public e_2(Context context, r1_2 loader) {
        this.context = context;
        this.loader = loader;
    }

    public void a(f_2 request) {
        loader.load(request);
    }
}
