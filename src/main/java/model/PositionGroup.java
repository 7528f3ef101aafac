package model;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import recycler.ItemAdapter;
import recycler.ItemHolder;

/**
 * The item order list's adapter. items is the list the dialog was built with, reordered in place
 * by dragging; the dialog's OK button reads it back to store the order. Headers (viewType 0) show
 * in bold; entries (viewType 1) show indented.
 */
public final class PositionGroup extends ItemAdapter {
    public final ArrayList items;

    public PositionGroup(ArrayList items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return ((PositionItem) this.items.get(position)).viewType;
    }

    @Override
    public final ItemHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        TextView row = new TextView(recyclerView.getContext());
        float density = recyclerView.getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);
        if (viewType == 0) {
            row.setTypeface(Typeface.DEFAULT_BOLD);
            row.setPadding(padding, padding, padding, padding / 2);
        } else {
            row.setPadding(padding * 3, padding, padding, padding);
        }
        return new ItemHolder(row) {
        };
    }

    @Override
    public final void onBindViewHolder(ItemHolder holder, int position) {
        ((TextView) holder.itemView).setText(((PositionItem) this.items.get(position)).title);
    }

    /** Moves the row at from to to, shifting the rows between, and shows the new order. */
    public final void moveItem(int from, int to) {
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(this.items, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(this.items, i, i - 1);
            }
        }
        notifyDataSetChanged();
    }
}
