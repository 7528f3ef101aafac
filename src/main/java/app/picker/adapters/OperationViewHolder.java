/*
 * Caches the name text, icon and background layout of one gesture-operation row, found once by id
 * when the row is inflated, for GestureOperationAdapter to fill and highlight on each bind.
 */
package app.picker.adapters;

import recycler.ItemHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvivel.statusbariconhider.R;

public final class OperationViewHolder extends ItemHolder {
    public final TextView operationNameText;
    public final ImageView operationIconView;
    public final LinearLayout operationBgLayout;

    public OperationViewHolder(View view) {
        super(view);
        operationNameText = (TextView) view.findViewById(R.id.operationName);
        operationIconView = (ImageView) view.findViewById(R.id.operationIcon);
        operationBgLayout = (LinearLayout) view.findViewById(R.id.operationBg);
    }
}
