/*
 * Holds the views of one indicator-style row so StyleAdapter can set the name, the preview
 * background, the selection frame and the click target without looking them up again on each bind.
 */
package app.picker.adapters;

import recycler.ItemHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.lorvivel.statusbariconhider.R;

public final class IndicatorStyleViewHolder extends ItemHolder {
    public final LinearLayout mainViewLayout;
    public final LinearLayout styleBgLayout;
    public final TextView styleNameText;
    /**
     * StyleAdapter puts the click listener on this card, not on the whole item view.
     */
    public final CardView styleCard;

    public IndicatorStyleViewHolder(View view) {
        super(view);
        styleNameText = (TextView) view.findViewById(R.id.txtStyleName);
        TextView percentageText = (TextView) view.findViewById(R.id.imgPercentage);
        mainViewLayout = (LinearLayout) view.findViewById(R.id.layoutMainView);
        ImageView sliderIconImage = (ImageView) view.findViewById(R.id.imgSliderIcon);
        styleBgLayout = (LinearLayout) view.findViewById(R.id.layoutBg);
        styleCard = (CardView) view.findViewById(R.id.layoutStyle);
    }
}
