// Stand-in for AndroidX Core's NotificationCompatBuilder.Api24Impl (not the real library): calls the
// Notification.Builder method it names.
package app.notification;

import android.app.Notification;

public final class BuilderApi24 {
    public static Notification.Builder setRemoteInputHistory(Notification.Builder builder, CharSequence[] text) {
        return builder.setRemoteInputHistory(text);
    }
}
