// Stand-in for AndroidX Core's NotificationCompatBuilder.Api29Impl (not the real library): each calls the
// Notification.Builder method it names.
package app.notification;

import android.app.Notification;

public final class BuilderApi29 {
    public static Notification.Builder setAllowSystemGeneratedContextualActions(Notification.Builder builder, boolean allowed) {
        return builder.setAllowSystemGeneratedContextualActions(allowed);
    }

    public static Notification.Builder setBubbleMetadata(Notification.Builder builder, Notification.BubbleMetadata data) {
        return builder.setBubbleMetadata(data);
    }
}
