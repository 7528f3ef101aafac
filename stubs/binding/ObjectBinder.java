// Stand-in for Google Play services' ObjectWrapper (not the real library): a binder that wraps one object.
package binding;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public final class ObjectBinder extends Binder implements IInterface {
    public final Object value;

    public ObjectBinder(Object value) {
        this.value = value;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
