/*
 * Holds a ticker-style row's name text, animated ticker preview and background layout, looked up
 * once at inflation so StyleAdapter can configure the ticker and set the highlight on each bind.
 */
package app.picker.adapters;

import recycler.ItemHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvivel.statusbariconhider.R;
import com.lorvivel.statusbariconhider.view.TickerViewGroup;

public final class TickerViewHolder extends ItemHolder {
    public final LinearLayout tickerBgLayout;
    public final TextView styleNameText;
    public final TickerViewGroup tickerView;

    public TickerViewHolder(View view) {
        super(view);
        tickerView = (TickerViewGroup) view.findViewById(R.id.tickerText);
        styleNameText = (TextView) view.findViewById(R.id.txtStyleName);
        tickerBgLayout = (LinearLayout) view.findViewById(R.id.layoutBg);
    }
}
