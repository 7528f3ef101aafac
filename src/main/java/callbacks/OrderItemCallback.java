package callbacks;

import com.lorvivel.statusbariconhider.activity.BatteryBarActivity;
import com.lorvivel.statusbariconhider.activity.CustomStatusBarActivity;

import java.util.ArrayList;

import model.PositionGroup;
import model.PositionItem;

import slider.SliderListener;

import state.AppState;

/**
 * Two callbacks, picked by kind. 8: the battery screen's low/high range bar (host
 * BatteryBarActivity). 9: the drag rules of the custom status bar's item order list (host
 * CustomStatusBarActivity).
 */
public final class OrderItemCallback implements SliderListener {
    public final Object host;

    public OrderItemCallback(Object host, int kind) {
        this.host = host;
    }

    /** Kind 8: the range moved to left..right. The two bounds are saved and shown, then the service is told. */
    @Override
    public final void onValueChange(float left, float right) {
        BatteryBarActivity activity = (BatteryBarActivity) this.host;
        AppState.sharedPreferences.edit()
                .putInt("batteryLowValue", (int) left)
                .putInt("batteryHighValue", (int) right)
                .apply();
        activity.lowText.setText(String.valueOf((int) left));
        activity.highText.setText(String.valueOf((int) right));
        BatteryBarActivity.notifyService();
    }

    /** Kind 9: only entries are dragged; the section headers stay where they are. */
    public final boolean canDrag(int position) {
        ArrayList items = ((CustomStatusBarActivity) this.host).itemAdapter.items;
        return position >= 0 && position < items.size() && ((PositionItem) items.get(position)).viewType == 1;
    }

    /**
     * Kind 9: moves the dragged entry from one row to another. Nothing goes above the first header
     * (row 0), so every entry stays under a section.
     */
    public final boolean onRowMoved(int from, int to) {
        PositionGroup adapter = ((CustomStatusBarActivity) this.host).itemAdapter;
        if (!canDrag(from) || to < 1 || to >= adapter.items.size() || to == from) {
            return false;
        }
        adapter.moveItem(from, to);
        return true;
    }
}
