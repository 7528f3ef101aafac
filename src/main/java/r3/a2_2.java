/*
 * Receives "IAdListener" binder transactions and forwards them to the wrapped l3.AdListener: codes
 * 1 and 4 to 8 map to clicked, closed, impression, loaded, opened and failed-to-load. Codes 2, 3
 * and 9 are acknowledged without a callback, and unknown codes return false with no reply. A null
 * listener skips every callback but still acknowledges the call.
 */
package r3;

import android.os.Parcel;

public final class a2_2 extends i4.b_2 implements t_2 {
    public final l3.AdListener a;

    public a2_2(l3.AdListener a) {
        super("com.google.android.gms.ads.internal.client.IAdListener");
        this.a = a;
    }


    @Override // i4.b_2
    public final boolean u0(int code, Parcel data, Parcel reply) {
        l3.AdListener listener = this.a;
        switch (code) {
            case 1:
                if (listener != null) {
                    listener.onAdClicked();
                }
                break;
            case 2:
                data.readInt();
                i4.c_2.b(data);
                break;
            case 3:
            case 9:
                break;
            case 4:
                if (listener != null) {
                    listener.onAdClosed();
                }
                break;
            case 5:
                if (listener != null) {
                    listener.onAdImpression();
                }
                break;
            case 6:
                if (listener != null) {
                    listener.onAdLoaded();
                }
                break;
            case 7:
                if (listener != null) {
                    listener.onAdOpened();
                }
                break;
            case 8:
                // The failure details are read from the parcel before the listener check, so the
                // data is consumed even when no listener is set.
                i1 info = (i1) i4.c_2.a(data, i1.CREATOR);
                i4.c_2.b(data);
                if (listener != null) {
                    listener.onAdFailedToLoad(info.e());
                }
                break;
            default:
                return false;
        }
        // Every handled code reaches this point, so the reply always reports success even when no
        // callback ran.
        reply.writeNoException();
        return true;
    }

    @Override
    public final void f0() {
    }
}
