// Stand-in for AndroidX Core's NotificationCompatBuilder.Api23Impl (not the real library): calls the
// Notification.Builder method it names.
package app.notification;

import android.app.Notification;
import android.graphics.drawable.Icon;

public final class BuilderApi23 {
    public static Notification.Builder setLargeIcon(Notification.Builder builder, Icon icon) {
        return builder.setLargeIcon(icon);
    }
}
