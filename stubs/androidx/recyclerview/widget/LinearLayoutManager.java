// Stand-in for AndroidX RecyclerView's LinearLayoutManager (not the real library): the list's items one
// after another, vertically or horizontally, optionally in reverse order. The tree builds it without a
// Context.
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    /** A vertical list in adapter order. */
    public LinearLayoutManager() {
        this(RecyclerView.VERTICAL, false);
    }

    /** orientation: RecyclerView.VERTICAL (1) or horizontal (0). */
    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        if (orientation != 0 && orientation != RecyclerView.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        mOrientation = orientation;
        mReverseLayout = reverseLayout;
    }
}
