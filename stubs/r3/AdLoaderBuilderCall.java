// Stand-in for Google Mobile Ads' client call that makes an ad loader builder (not the real library):
// call() returns the builder (app.ads.binder.AdLoaderBuilderBinder) for the unit id.
package r3;

import android.content.Context;

import app.ads.binder.ClientApi;
import app.ads.binder.AdLoaderBuilderBinder;

public final class AdLoaderBuilderCall {
    public final ClientApi client;
    public final Context context;
    public final String adUnitId;
    public final i4.AdapterCreator adapterCreator;

    public AdLoaderBuilderCall(ClientApi client, Context context, String adUnitId, i4.AdapterCreator adapterCreator) {
        this.client = client;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
    }

    public final Object call(Context context, boolean remoteOnly) {
        return new AdLoaderBuilderBinder(adUnitId);
    }
}
