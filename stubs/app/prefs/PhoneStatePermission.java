// Stand-in for AndroidX Core's ContextCompat / ActivityCompat permission calls as the app's code inlined them
// (not the real library), READ_PHONE_STATE built in where no permission is passed: check checks it,
// shouldShowRationale asks whether to explain it, request requests the given permissions under request code 100.
package app.prefs;

import android.app.Activity;
import android.os.Build;

public final class PhoneStatePermission {
    private static final String READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";

    /** checkSelfPermission(activity, READ_PHONE_STATE): 0 when granted. */
    public static int check(Activity activity) {
        return PermissionCompat.checkSelfPermission(activity, READ_PHONE_STATE);
    }

    /** requestPermissions(activity, permissions, 100). */
    public static void request(Activity activity, String[] permissions) {
        PermissionCompat.requestPermissions(activity, permissions, 100);
    }

    /** shouldShowRequestPermissionRationale(activity, READ_PHONE_STATE). */
    public static boolean shouldShowRationale(Activity activity) {
        return Build.VERSION.SDK_INT >= 23 && activity.shouldShowRequestPermissionRationale(READ_PHONE_STATE);
    }
}
