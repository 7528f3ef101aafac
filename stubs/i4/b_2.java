// Stand-in for Google Mobile Ads' base binder stub (not the real library): a Binder for one interface
// descriptor whose transactions go to u0(). Declaration only, reached by nothing the app runs: only the r3 binder
// classes extend it, and nothing the app runs reaches them.
package i4;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class b_2 extends Binder implements IInterface {
    public b_2(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return u0(code, data, reply);
    }

    public abstract boolean u0(int code, Parcel data, Parcel reply) throws RemoteException;
}
