/*
 * Looks up, once per inflated row, the views of a theme preview. These are a name, a card that
 * takes clicks, a background layout that shows the selection, and eight status-bar icon images
 * (Bluetooth, Wi-Fi, network, battery, notification, GPS, rotation, alarm). StyleAdapter fills the
 * icons from a ThemeStyle.
 */
package app.picker.adapters;

import recycler.ItemHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.lorvivel.statusbariconhider.R;

public final class ThemeViewHolder extends ItemHolder {
    /**
     * The click target for the row; StyleAdapter attaches the listener here rather than on
     * itemView.
     */
    public final CardView themeCard;
    public final ImageView bluetoothIcon;
    public final ImageView wifiIcon;
    public final ImageView networkIcon;
    public final ImageView batteryIcon;
    public final ImageView notificationIcon;
    public final ImageView gpsIcon;
    public final ImageView rotationIcon;
    /**
     * On each bind this layout, not the card, gets either selected_style_bg or style_item_normal.
     */
    public final LinearLayout themeViewBg;
    public final ImageView alarmIcon;
    public final TextView themeNameText;

    public ThemeViewHolder(View view) {
        super(view);
        themeNameText = (TextView) view.findViewById(R.id.txtThemeName);
        themeCard = (CardView) view.findViewById(R.id.layoutTheme);
        bluetoothIcon = (ImageView) view.findViewById(R.id.iv_bluetooth);
        wifiIcon = (ImageView) view.findViewById(R.id.iv_wifi);
        networkIcon = (ImageView) view.findViewById(R.id.iv_network);
        batteryIcon = (ImageView) view.findViewById(R.id.iv_battery);
        notificationIcon = (ImageView) view.findViewById(R.id.iv_notification);
        gpsIcon = (ImageView) view.findViewById(R.id.iv_gps);
        themeViewBg = (LinearLayout) view.findViewById(R.id.layoutViewBg);
        rotationIcon = (ImageView) view.findViewById(R.id.iv_rotation);
        alarmIcon = (ImageView) view.findViewById(R.id.iv_alarm);
    }
}
