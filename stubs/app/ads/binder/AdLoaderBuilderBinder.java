// Stand-in for Google Mobile Ads' ad loader builder binder (not the real library): setNativeAdListener
// registers the native-ad listener, buildLoader builds the loader for the unit id.
package app.ads.binder;

import android.os.RemoteException;

import adcontent.NativeAdContent;

public final class AdLoaderBuilderBinder {
    public final String adUnitId;
    public NativeAdContent.OnNativeAdLoadedListener listener;

    public AdLoaderBuilderBinder(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(NativeAdContent.OnNativeAdLoadedListener listener) throws RemoteException {
        this.listener = listener;
    }

    public AdLoaderProxy buildLoader() throws RemoteException {
        NativeAdLoader loader = new NativeAdLoader();
        loader.adUnitId = adUnitId;
        loader.listener = listener;
        return new AdLoaderProxy(loader);
    }
}
