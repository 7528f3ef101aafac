package itemorder;

import android.view.View;

import callbacks.OrderItemCallback;

import recycler.ItemHolder;

/**
 * The item order list's drag callback. A long press drags an entry row up or down; headers are
 * not dragged and the rules and the move itself belong to the contract (OrderItemCallback kind 9).
 */
public final class ItemDragCallback {
    public final OrderItemCallback contract;

    public ItemDragCallback(OrderItemCallback contract) {
        this.contract = contract;
    }

    /** Whether a long press on the row at this position starts a drag. */
    public final boolean canDrag(int position) {
        return this.contract.canDrag(position);
    }

    /** The dragged row at from reached position to: returns true when the row was moved there. */
    public final boolean onMove(int from, int to) {
        return this.contract.onRowMoved(from, to);
    }

    /** Puts a released row back at rest: no offset, no lift. */
    public static void clearHolder(ItemHolder holder) {
        View view = holder.itemView;
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setElevation(0f);
    }
}
