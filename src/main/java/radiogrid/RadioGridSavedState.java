/*
 * Carries RadioGridGroup's checked button id through a state save and restore. writeToParcel
 * appends the id after the base view state. CREATOR rebuilds the object by reading the base state
 * first and the id second, so the two sides must keep that same order.
 */
package radiogrid;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * RadioGridGroup's saved instance state: the view's own state plus the checked button id.
 */
public class RadioGridSavedState extends View.BaseSavedState {
    public int checkedId;

    public RadioGridSavedState(Parcelable superState) {
        super(superState);
    }

    private RadioGridSavedState(Parcel in) {
        super(in);
        this.checkedId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.checkedId);
    }

    public static final Parcelable.Creator<RadioGridSavedState> CREATOR = new Parcelable.Creator<RadioGridSavedState>() {
        @Override
        public RadioGridSavedState createFromParcel(Parcel in) {
            return new RadioGridSavedState(in);
        }

        @Override
        public RadioGridSavedState[] newArray(int size) {
            return new RadioGridSavedState[size];
        }
    };
}
