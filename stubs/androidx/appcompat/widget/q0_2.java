// Stand-in for AndroidX Core's ContextCompat / ActivityCompat permission calls as the app's code inlined them
// (not the real library), READ_PHONE_STATE built in where no permission is passed: c checks it, v asks
// whether to explain it, q requests the given permissions under request code 100.
package androidx.appcompat.widget;

import android.app.Activity;
import android.os.Build;

import app.prefs.PermissionCompat;

public final class q0_2 {
    private static final String READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";

    /** checkSelfPermission(activity, READ_PHONE_STATE): 0 when granted. */
    public static int c(Activity activity) {
        return PermissionCompat.checkSelfPermission(activity, READ_PHONE_STATE);
    }

    /** requestPermissions(activity, permissions, 100). */
    public static void q(Activity activity, String[] permissions) {
        PermissionCompat.requestPermissions(activity, permissions, 100);
    }

    /** shouldShowRequestPermissionRationale(activity, READ_PHONE_STATE). */
    public static boolean v(Activity activity) {
        return Build.VERSION.SDK_INT >= 23 && activity.shouldShowRequestPermissionRationale(READ_PHONE_STATE);
    }
}
