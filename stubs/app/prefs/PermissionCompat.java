// Stand-in for AndroidX Core's ContextCompat.checkSelfPermission and ActivityCompat.requestPermissions (not
// the real library): each calls the platform method it names.
package app.prefs;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

public final class PermissionCompat {
    /** PackageManager.PERMISSION_GRANTED (0) when this app holds the permission, else PERMISSION_DENIED (-1). */
    public static int checkSelfPermission(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    /** Asks the user for the permissions; the answer reaches activity.onRequestPermissionsResult. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= 23) {
            activity.requestPermissions(permissions, requestCode);
            return;
        }
        int[] results = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            results[i] = activity.getPackageManager().checkPermission(permissions[i], activity.getPackageName())
                    == PackageManager.PERMISSION_GRANTED ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        activity.onRequestPermissionsResult(requestCode, permissions, results);
    }
}
