// Stand-in for Google Mobile Ads' native ad binder proxy (not the real library). No service is behind it:
// it answers transaction 2 with the headline, 4 with the body and 6 with the call to action, and has no
// media content.
package remote;

import android.os.Parcel;
import android.os.RemoteException;

public final class NativeAdRemote {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.formats.client.INativeAd";

    public final String headline;
    public final String body;
    public final String callToAction;

    public NativeAdRemote(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    public Parcel obtainRequest() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        return data;
    }

    public Parcel transactForReply(Parcel data, int code) throws RemoteException {
        data.recycle();
        String answer;
        switch (code) {
            case 2:
                answer = headline;
                break;
            case 4:
                answer = body;
                break;
            case 6:
                answer = callToAction;
                break;
            default:
                throw new RemoteException("Unknown transaction " + code);
        }
        Parcel reply = Parcel.obtain();
        reply.writeString(answer);
        reply.setDataPosition(0);
        return reply;
    }

    public Object getMediaContent() throws RemoteException {
        return null;
    }
}
