package common;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;
import android.os.VibrationEffect;

/**
 * API 26 calls kept apart from their callers: the channel of the sample notification that the
 * main screen posts (MainMenuClickListener), and the gesture vibration (GestureOverlay).
 */
public final class NotificationChannelHelper {
    /**
     * The id MainMenuClickListener builds its sample notification on.
     */
    public static final String CHANNEL_ID = "tutorialspoint_01";

    private NotificationChannelHelper() {
    }

    public static NotificationChannel createChannel() {
        return new NotificationChannel(CHANNEL_ID, "Sample notification", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void setDescription(NotificationChannel channel) {
        channel.setDescription("The sample notification posted from the main screen");
    }

    public static void enableLights(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void setLightColor(NotificationChannel channel) {
        channel.setLightColor(Color.RED);
    }

    public static void enableVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    /**
     * A 50 ms one-shot at the default strength, the same length older devices vibrate for.
     */
    public static VibrationEffect createVibrationEffect() {
        return VibrationEffect.createOneShot(50L, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
