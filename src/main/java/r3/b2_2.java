/*
 * Receives "IAdLoadCallback" transactions and forwards them to the wrapped b6.AdLoadCallback. Code
 * 1 reports success with the object given at construction, and code 2 unparcels an i1 and reports
 * failure with info.e(). Other codes return false, and both handled codes acknowledge with
 * writeNoException.
 */
package r3;

import android.os.Parcel;

public final class b2_2 extends i4.b_2 implements u_2 {
    public final b6.AdLoadCallback a;
    public final Object b;

    public b2_2(b6.AdLoadCallback a, Object b) {
        super("com.google.android.gms.ads.internal.client.IAdLoadCallback");
        this.a = a;
        this.b = b;
    }

    @Override // i4.b_2
    public final boolean u0(int code, Parcel data, Parcel reply) {
        b6.AdLoadCallback callback;
        if (code != 1) {
            if (code == 2) {
                i1 info = (i1) i4.c_2.a(data, i1.CREATOR);
                i4.c_2.b(data);
                callback = this.a;
                if (callback != null) {
                    callback.onAdFailedToLoad(info.e());
                }
            } else {
                return false;
            }
        } else {
            callback = this.a;
            if (callback != null) {
                // The loaded callback fires only when both the callback and the stored object are
                // non-null; otherwise success is acknowledged silently.
                Object payload = this.b;
                if (payload != null) {
                    callback.onAdLoaded(payload);
                }
            }
        }
        reply.writeNoException();
        return true;
    }
}
