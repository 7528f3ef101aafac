// Stand-in for Google Mobile Ads' app-open ad binder proxy (not the real library). No service is behind
// it: transaction 4 (show) runs the ad's full-screen callback, shown at once and dismissed on the main
// looper; other codes do nothing.
package remote;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import app.fullscreen.AdCallback;

public final class RemoteInterface {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.appopen.client.IAppOpenAd";

    public final String adUnitId;
    public final FullScreenCallbackHolder callbackHolder;

    public RemoteInterface(String adUnitId, FullScreenCallbackHolder callbackHolder) {
        this.adUnitId = adUnitId;
        this.callbackHolder = callbackHolder;
    }

    public Parcel obtainRequest() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        return data;
    }

    public void transact(Parcel data, int code) throws RemoteException {
        data.recycle();
        if (code != 4) {
            return;
        }
        Log.i("AppOpenAd", "Showing placeholder app open ad for " + adUnitId);
        final AdCallback callback = callbackHolder.callback;
        if (callback == null) {
            return;
        }
        callback.onAdShowed();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdDismissed();
            }
        });
    }
}
