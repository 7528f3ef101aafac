// Stand-in for AndroidX RecyclerView.ViewHolder (not the real library): one item's view, with the adapter
// position and view type its RecyclerView last bound it to.
package recycler;

import android.view.View;

public abstract class ItemHolder {
    public final View itemView;
    /** Set by the RecyclerView when it binds this holder (real mPosition). */
    public int mPosition = -1;
    /** Set by the RecyclerView when the adapter creates this holder (real mItemViewType). */
    public int mItemViewType;

    public ItemHolder(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.itemView = itemView;
    }

    public final int getAdapterPosition() {
        return mPosition;
    }
}
