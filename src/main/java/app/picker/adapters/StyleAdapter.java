/*
 * One RecyclerView adapter serves three style pickers. styleKind, fixed in the constructor,
 * chooses both the row layout in onCreateViewHolder and the binding in onBindViewHolder: 0 for
 * indicator styles, 1 for themes and any other value for ticker-text styles. The styles list must
 * hold the matching model type, since each branch casts its items. Each bind reloads selectedIndex
 * from that picker's preference key, highlights the row whose position equals the stored index,
 * and attaches a SelectionClickListener. The listener's kind (1, 2 or 3) tells it which
 * preferences and result to write.
 */
package app.picker.adapters;

import recycler.ItemHolder;
import recycler.ItemAdapter;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivel.statusbariconhider.R;
import com.lorvivel.statusbariconhider.view.TickerViewGroup;

import state.AppState;

import java.util.ArrayList;

import model.IndicatorStyle;
import model.ThemeStyle;
import model.TickerStyle;

public final class StyleAdapter extends ItemAdapter {
    public final ArrayList styles;
    public final Activity activity;
    /**
     * Index of the highlighted row; it is reloaded from preferences on every bind and set by
     * SelectionClickListener when a row is tapped.
     */
    public int selectedIndex;
    // 0 = indicator styles, 1 = themes, anything else = ticker styles
    public final int styleKind;

    public StyleAdapter(Activity activity, ArrayList styles, int styleKind) {
        super();
        this.styleKind = styleKind;
        this.activity = activity;
        this.styles = styles;
    }

    @Override
    public final int getItemCount() {
        // Every branch returns the list size, so the count is the same whichever picker this
        // adapter serves.
        int styleKind = this.styleKind;
        ArrayList styles = this.styles;
        switch (styleKind) {
            case 0:
                return styles.size();
            case 1:
                return styles.size();
            default:
                return styles.size();
        }
    }

    @Override
    public final void onBindViewHolder(ItemHolder holder, int position) {
        int styleKind = this.styleKind;
        ArrayList styles = this.styles;
        // Used only for animationType 2, where it passes the same number that the other branches
        // pass as a literal.
        int animationStyle = 2;
        switch (styleKind) {
            case 0:
                IndicatorStyleViewHolder indicatorStyleViewHolder = (IndicatorStyleViewHolder) holder;
                IndicatorStyle indicatorStyle = (IndicatorStyle) styles.get(position);
                indicatorStyleViewHolder.styleNameText.setText(indicatorStyle.name);
                // Read for each row rather than once, so a value stored between binds shows at the
                // next rebind.
                this.selectedIndex = AppState.sharedPreferences.getInt("sliderIndicatorStyle", 0);
                indicatorStyleViewHolder.styleBgLayout.setBackgroundResource(indicatorStyle.backgroundRes);
                // Only the card is clickable in this layout, and its listener has kind 1.
                indicatorStyleViewHolder.styleCard.setOnClickListener(new SelectionClickListener(this, position, indicatorStyle, 1));
                // With sliderIndicatorStyle stored as 1, the row at position 1 gets selected_shape
                // and every other row gets unselected_shape.
                indicatorStyleViewHolder.mainViewLayout.setBackgroundResource(this.selectedIndex == position ? R.drawable.selected_shape : R.drawable.unselected_shape);
                return;
            case 1:
                ThemeViewHolder themeViewHolder = (ThemeViewHolder) holder;
                ThemeStyle themeStyle = (ThemeStyle) styles.get(position);
                themeViewHolder.themeNameText.setText(themeStyle.name);
                // Fills the eight icon slots of the preview from the resource ids held by the
                // ThemeStyle.
                themeViewHolder.bluetoothIcon.setImageResource(themeStyle.bluetoothIcon);
                themeViewHolder.notificationIcon.setImageResource(themeStyle.notificationIcon);
                themeViewHolder.gpsIcon.setImageResource(themeStyle.gpsIcon);
                themeViewHolder.rotationIcon.setImageResource(themeStyle.rotationIcon);
                themeViewHolder.alarmIcon.setImageResource(themeStyle.alarmIcon);
                themeViewHolder.batteryIcon.setImageResource(themeStyle.batteryIcon);
                themeViewHolder.networkIcon.setImageResource(themeStyle.networkIcon);
                themeViewHolder.wifiIcon.setImageResource(themeStyle.wifiIcon);
                this.selectedIndex = AppState.sharedPreferences.getInt("customStatusBarStyle", 0);
                // Kind 2 makes the listener store customStatusBarStyle and customThemeName.
                themeViewHolder.themeCard.setOnClickListener(new SelectionClickListener(this, position, themeStyle, 2));
                themeViewHolder.themeViewBg.setBackgroundResource(this.selectedIndex == position ? R.drawable.selected_style_bg : R.drawable.style_item_normal);
                return;
            default:
                TickerViewHolder tickerViewHolder = (TickerViewHolder) holder;
                TickerStyle tickerStyle = (TickerStyle) styles.get(position);
                tickerViewHolder.styleNameText.setText(tickerStyle.name);
                this.selectedIndex = AppState.sharedPreferences.getInt("tickerTextStyle", 0);
                TickerViewGroup tickerViewGroup = tickerViewHolder.tickerView;
                // Each animationType from 0 to 4 sets up the ticker the same way: at most six
                // lines, repeating, text from R.string.ticker_group, then focus requested. The
                // type is passed on unchanged as the animation style, so type 3 gives
                // setAnimationStyle(3). Any other value skips this setup and leaves the ticker
                // view as it was.
                int animationType = tickerStyle.animationType;
                if (animationType != 0) {
                    if (animationType != 1) {
                        if (animationType != 2) {
                            if (animationType != 3) {
                                if (animationType == 4) {
                                    tickerViewGroup.setMaxTickerLine(6);
                                    tickerViewGroup.setAnimationStyle(4);
                                    tickerViewGroup.setRepeat(true);
                                    tickerViewGroup.text = this.activity.getResources().getString(R.string.ticker_group);
                                    tickerViewGroup.requestFocus();
                                }
                            } else {
                                tickerViewGroup.setMaxTickerLine(6);
                                tickerViewGroup.setAnimationStyle(3);
                                tickerViewGroup.setRepeat(true);
                                tickerViewGroup.text = this.activity.getResources().getString(R.string.ticker_group);
                                tickerViewGroup.requestFocus();
                            }
                        } else {
                            tickerViewGroup.setMaxTickerLine(6);
                            tickerViewGroup.setAnimationStyle(animationStyle);
                            tickerViewGroup.setRepeat(true);
                            tickerViewGroup.text = this.activity.getResources().getString(R.string.ticker_group);
                            tickerViewGroup.requestFocus();
                        }
                    } else {
                        tickerViewGroup.setMaxTickerLine(6);
                        tickerViewGroup.setAnimationStyle(1);
                        tickerViewGroup.setRepeat(true);
                        tickerViewGroup.text = this.activity.getResources().getString(R.string.ticker_group);
                        tickerViewGroup.requestFocus();
                    }
                } else {
                    tickerViewGroup.setMaxTickerLine(6);
                    tickerViewGroup.setAnimationStyle(0);
                    tickerViewGroup.setRepeat(true);
                    tickerViewGroup.text = this.activity.getResources().getString(R.string.ticker_group);
                    tickerViewGroup.requestFocus();
                }
                // Kind 3 falls to the listener's default branch, which treats the item as a
                // TickerStyle.
                tickerViewHolder.itemView.setOnClickListener(new SelectionClickListener(this, position, tickerStyle, 3));
                // The row whose position equals tickerTextStyle gets selected_ticker_bg; all
                // others get style_item_normal.
                tickerViewHolder.tickerBgLayout.setBackgroundResource(this.selectedIndex == position ? R.drawable.selected_ticker_bg : R.drawable.style_item_normal);
                return;
        }
    }

    @Override
    public final ItemHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        // The layout depends only on styleKind, not viewType, so every row of one adapter gets the
        // same holder type. The casts in onBindViewHolder rely on this.
        int styleKind = this.styleKind;
        switch (styleKind) {
            case 0:
                return new IndicatorStyleViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_indicator_style, recyclerView, false));
            case 1:
                return new ThemeViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_theme_view, recyclerView, false));
            default:
                return new TickerViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_ticker_style, recyclerView, false));
        }
    }
}
