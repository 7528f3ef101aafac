// Stand-in for Google Mobile Ads' IVideoLifecycleCallbacks proxy (not the real library): wraps a remote
// binder. Declaration only, reached by nothing the app runs.
package r3;

import android.os.IBinder;

public final class c1_2 implements d1_2 {
    public final IBinder remote;

    public c1_2(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
