package common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.BatteryManager;
import android.view.View;
import android.widget.RelativeLayout;

import app.indicator.BatteryIndicator;

/**
 * Battery receiver of the battery bar (kind 3, the only kind the app creates). BatteryIndicator
 * registers it for ACTION_POWER_CONNECTED, ACTION_POWER_DISCONNECTED and the sticky
 * BATTERY_CHANGED, so it runs once at registration and then on every change: the level and the
 * charging status follow the broadcast and the bar is laid out again.
 */
public class BatteryStateReceiver extends BroadcastReceiver {
    public final BatteryIndicator indicator;

    public BatteryStateReceiver(BatteryIndicator indicator, int kind) {
        this.indicator = indicator;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("android.intent.action.BATTERY_CHANGED".equals(action)) {
            int level = intent.getIntExtra("level", -1);
            int scale = intent.getIntExtra("scale", 100);
            if (level >= 0 && scale > 0) {
                indicator.level = (level * 100) / scale;
            }
            // BatteryIndicator.height holds the BatteryManager status: 2 charging, 3 discharging.
            indicator.height = intent.getIntExtra("status", indicator.height);
        } else if ("android.intent.action.ACTION_POWER_CONNECTED".equals(action)) {
            indicator.height = BatteryManager.BATTERY_STATUS_CHARGING;
        } else if ("android.intent.action.ACTION_POWER_DISCONNECTED".equals(action)) {
            indicator.height = BatteryManager.BATTERY_STATUS_DISCHARGING;
        }
        if (indicator.settings == null || !indicator.settings.enabled) {
            return;
        }
        if (indicator.height == BatteryManager.BATTERY_STATUS_CHARGING && indicator.settings.animateWhileCharge) {
            // While charging, the animation takes the bar's place on a transparent background.
            indicator.barLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            indicator.barLayout.setBackgroundColor(Color.TRANSPARENT);
            indicator.animationView.setVisibility(View.VISIBLE);
            return;
        }
        indicator.animationView.setVisibility(View.GONE);
        indicator.barLayout.clearAnimation();
        indicator.barLayout.setLayoutParams(indicator.buildLayoutParams());
        indicator.applyBackground();
    }
}
