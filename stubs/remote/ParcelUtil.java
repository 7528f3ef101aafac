// Stand-in for Google Mobile Ads' parcel helper (not the real library): writes an interface's binder, or
// null, into a parcel.
package remote;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelUtil {
    public static void writeBinder(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
