// Stand-in for AndroidX ProfileInstaller's ProfileInstallReceiver (not the real library): declaration only,
// reached by nothing the app runs. It installs no profile.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProfileInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
