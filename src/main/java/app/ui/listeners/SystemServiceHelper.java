/*
 * Static one-call wrappers over platform services and drawables: notification interruption
 * filters, turning the camera torch on and off, layer placement in a LayerDrawable, and a
 * StrictMode detection switch. Each wrapped call is a platform method that needs API level 23 or
 * higher.
 */
package app.ui.listeners;

import android.app.NotificationManager;
import android.graphics.drawable.LayerDrawable;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.StrictMode;

public abstract class SystemServiceHelper {

    public static void allowAllInterruptions(NotificationManager manager) {
        // Changing the interruption filter needs notification policy access. Without it, the
        // platform throws SecurityException.
        manager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL);
    }

    public static void setCenterGravity(LayerDrawable layerDrawable) {
        // Acts on layer index 1, the second layer. 17 is Gravity.CENTER.
        layerDrawable.setLayerGravity(1, 17);
    }

    public static void setLayerSize(LayerDrawable layerDrawable, int iconSize, int fullSize) {
        // Layer 1 gets width iconSize and height fullSize, in pixels.
        layerDrawable.setLayerSize(1, iconSize, fullSize);
    }
    
    public static void turnOffTorch(CameraManager cameraManager, String cameraId) throws CameraAccessException {
        cameraManager.setTorchMode(cameraId, false);
    }

    public static void enableResourceMismatchDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectResourceMismatches();
    }

    public static void allowPriorityInterruptionsOnly(NotificationManager manager) {
        manager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_PRIORITY);
    }

    public static void turnOnTorch(CameraManager cameraManager, String cameraId) throws CameraAccessException {
        cameraManager.setTorchMode(cameraId, true);
    }
}
