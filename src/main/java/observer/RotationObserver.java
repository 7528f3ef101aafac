package observer;

import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;

import app.indicator.StatusBarController;

/**
 * Watches Settings.System "accelerometer_rotation" for StatusBarController (kind 2, the only kind
 * the app creates) and shows the bar's rotation icon while auto-rotate is on, when the icon is
 * enabled in the bar's settings.
 */
public class RotationObserver extends ContentObserver {
    public final StatusBarController controller;

    public RotationObserver(StatusBarController controller, Handler handler, int kind) {
        super(handler);
        this.controller = controller;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (controller.rotateLayout == null || controller.settings == null) {
            return;
        }
        // A missing setting counts as off, as in StatusBarController.updateAllIcons.
        boolean autoRotate = Settings.System.getInt(controller.context.getContentResolver(), "accelerometer_rotation", 0) == 1;
        controller.rotateLayout.setVisibility(controller.settings.showAutoRotate && autoRotate ? View.VISIBLE : View.GONE);
    }
}
