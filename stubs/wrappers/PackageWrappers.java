// Stand-in for Play services' Wrappers.packageManager (not the real library): declaration only, reached by nothing
// the app runs. It asks the context's PackageManager.
package wrappers;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class PackageWrappers {
    public final Context context;

    public PackageWrappers(Context context) {
        this.context = context;
    }

    public static PackageWrappers forContext(Context context) {
        return new PackageWrappers(context);
    }

    public ApplicationInfo getApplicationInfo(String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }
}
