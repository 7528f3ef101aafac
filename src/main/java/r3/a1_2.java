/*
 * Dispatches incoming transactions for the "IVideoController" binder descriptor by numeric code.
 * Only codes 8 and 11 are served: 8 reads a callbacks binder and passes it to v0, and 11 returns
 * the stored callbacks. Codes 1 to 7, 9, 10, 12 and 13 throw RemoteException, and anything else
 * returns false. Both served codes cast this object to i4.s1_2, so a subclass of any other type
 * fails with ClassCastException there.
 */
package r3;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class a1_2 extends i4.b_2 implements b1_2 {
    public static final int a;

    public a1_2() {
        super("com.google.android.gms.ads.internal.client.IVideoController");
    }

    @Override // i4.b_2
    public final boolean u0(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            case 1:
                throw new RemoteException();
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
            case 9:
            case 10:
            case 12:
            case 13:
                throw new RemoteException();
            case 3:
                data.readInt();
                i4.c_2.b(data);
                throw new RemoteException();
            case 8: {
                // The cast requires the concrete object to be an i4.s1_2.
                i4.s1_2 controller = (i4.s1_2) this;
                d1_2 lifecycleCallbacks;
                IBinder binder = data.readStrongBinder();
                // A null binder in the parcel is passed on as null callbacks rather than rejected.
                if (binder == null) {
                    lifecycleCallbacks = null;
                } else {
                    // queryLocalInterface finds an implementation living in the same process;
                    // otherwise the raw binder is wrapped in a new c1_2.
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
                    lifecycleCallbacks = localInterface instanceof d1_2 ? (d1_2) localInterface : new c1_2(binder);
                }
                i4.c_2.b(data);
                controller.v0(lifecycleCallbacks);
                reply.writeNoException();
                return true;
            }
            case 11: {
                i4.s1_2 controller = (i4.s1_2) this;
                d1_2 lifecycleCallbacks;
                // The stored callbacks are read while holding controller.b's monitor.
                synchronized (controller.b) {
                    lifecycleCallbacks = controller.c;
                }
                reply.writeNoException();
                // writeNoException comes first so the reply carries its status header before the
                // callbacks value.
                i4.c_2.e(reply, lifecycleCallbacks);
                return true;
            }
            default:
                return false;
        }
    }

    static {
        a = 0;
    }
}
