// Stand-in for AndroidX RecyclerView's GridLayoutManager (not the real library): the list's items in a grid
// of spanCount equal columns (rows when horizontal). The tree builds it without a Context; the no-argument
// form has two columns.
package androidx.recyclerview.widget;

public class GridLayoutManager extends LinearLayoutManager {

    /** A vertical grid of two columns. */
    public GridLayoutManager() {
        this(2, RecyclerView.VERTICAL, false);
    }

    public GridLayoutManager(int spanCount, int orientation, boolean reverseLayout) {
        super(orientation, reverseLayout);
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        mSpanCount = spanCount;
    }

    public int getSpanCount() {
        return mSpanCount;
    }
}
