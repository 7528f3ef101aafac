// Stand-in for Google Mobile Ads' binder that carries a FullScreenContentCallback to the ad (not the real
// library): it only holds the callback.
package remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import app.fullscreen.AdCallback;

public final class FullScreenCallbackHolder extends Binder implements IInterface {
    public AdCallback callback;

    @Override
    public IBinder asBinder() {
        return this;
    }
}
