/*
 * Shows a list of GestureOperation entries as rows for choosing what one gesture does, with
 * operationKind fixing which gesture. Each bind reads that gesture's stored index from
 * AppState.sharedPreferences, highlights the row at that index and attaches a
 * SelectionClickListener of kind 0. That listener writes the picked row back, returns it to the
 * calling activity and closes it.
 */
package app.picker.adapters;

import recycler.ItemHolder;
import recycler.ItemAdapter;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivel.statusbariconhider.R;

import state.AppState;

import java.util.ArrayList;

import model.GestureOperation;

public final class GestureOperationAdapter extends ItemAdapter {
    public final Activity activity;
    public final ArrayList operations;
    /**
     * Index of the highlighted row; it is rewritten from preferences on every bind and set
     * directly by SelectionClickListener when a row is tapped.
     */
    public int selectedIndex;
    // 1 = single tap, 2 = double tap, 3 = long press, 4 = swipe left, 5 = swipe right
    public final int operationKind;

    public GestureOperationAdapter(Activity context, ArrayList operations, int operationKind) {
        this.operationKind = operationKind;
        this.activity = context;
        this.operations = operations;
    }

    @Override
    public final int getItemCount() {
        return operations.size();
    }

    @Override
    public final void onBindViewHolder(ItemHolder holder, int position) {
        OperationViewHolder operationViewHolder = (OperationViewHolder) holder;
        GestureOperation gestureOperation = (GestureOperation) operations.get(position);
        operationViewHolder.operationNameText.setText(gestureOperation.name);
        operationViewHolder.operationIconView.setImageResource(gestureOperation.iconRes);
        // An iconFlag of 0 hides the icon with GONE (8), so it takes no space; any other value
        // shows it with VISIBLE (0).
        if (gestureOperation.iconFlag == 0) {
            operationViewHolder.operationIconView.setVisibility(8);
        } else {
            operationViewHolder.operationIconView.setVisibility(0);
        }
        // Each kind from 1 to 5 reads its own preference key, defaulting to 0. For any other kind
        // no key is read and selectedIndex keeps its last value, which starts at 0.
        switch (operationKind) {
            case 1:
                selectedIndex = AppState.sharedPreferences.getInt("singleTapOperation", 0);
                break;
            case 2:
                selectedIndex = AppState.sharedPreferences.getInt("doubleTapOperation", 0);
                break;
            case 3:
                selectedIndex = AppState.sharedPreferences.getInt("longPressOperation", 0);
                break;
            case 4:
                selectedIndex = AppState.sharedPreferences.getInt("swipeLeftOperation", 0);
                break;
            case 5:
                selectedIndex = AppState.sharedPreferences.getInt("swipeRightOperation", 0);
                break;
        }
        // The listener captures this row's position and item at bind time.
        operationViewHolder.itemView.setOnClickListener(new SelectionClickListener(this, position, gestureOperation, 0));
        // Example: a stored value of 2 gives only the third row the gesture_selected drawable; a
        // value outside the list highlights no row.
        operationViewHolder.operationBgLayout.setBackgroundResource(selectedIndex == position ? R.drawable.gesture_selected : R.drawable.style_item_normal);
    }

    @Override
    public final ItemHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        return new OperationViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.gesture_operation_item, recyclerView, false));
    }
}
