// Stand-in for Google Mobile Ads' ad error parcel (not the real library): code, message and domain of a
// failed load; e() gives them as a LoadAdError (l3.LoadAdError). Declaration only, reached by nothing the app runs.
package r3;

import android.os.Parcel;
import android.os.Parcelable;

public final class i1 implements Parcelable {
    public static final Parcelable.Creator<i1> CREATOR = new Parcelable.Creator<i1>() {
        @Override
        public i1 createFromParcel(Parcel in) {
            return new i1(in.readInt(), in.readString(), in.readString());
        }

        @Override
        public i1[] newArray(int size) {
            return new i1[size];
        }
    };

    public final int code;
    public final String message;
    public final String domain;

    public i1(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public final l3.LoadAdError e() {
        return new l3.LoadAdError(code, message, domain);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(code);
        out.writeString(message);
        out.writeString(domain);
    }
}
