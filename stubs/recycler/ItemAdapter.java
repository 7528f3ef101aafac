// Stand-in for AndroidX RecyclerView.Adapter (not the real library): the item count, the holder of each item
// (onCreateViewHolder takes the RecyclerView itself), binding, and notifyDataSetChanged, which makes the
// RecyclerView showing this adapter bind every item again.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class ItemAdapter {
    private final ArrayList<Runnable> observers = new ArrayList<>();

    public ItemAdapter() {
    }

    public abstract int getItemCount();

    public abstract ItemHolder onCreateViewHolder(RecyclerView parent, int viewType);

    public abstract void onBindViewHolder(ItemHolder holder, int position);

    /** The view type of the item at position; one type unless a subclass says otherwise. */
    public int getItemViewType(int position) {
        return 0;
    }

    /** The items changed: every RecyclerView showing this adapter binds them all again. */
    public final void notifyDataSetChanged() {
        for (Runnable observer : new ArrayList<>(observers)) {
            observer.run();
        }
    }

    /** The RecyclerView showing this adapter registers here to hear of changes. */
    public void registerAdapterDataObserver(Runnable observer) {
        observers.add(observer);
    }

    public void unregisterAdapterDataObserver(Runnable observer) {
        observers.remove(observer);
    }
}
