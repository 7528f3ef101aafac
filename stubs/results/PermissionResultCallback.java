// Stand-in for the app's ActivityResultCallback passed to the Activity Result API (not the real library):
// told the result of a screen launched through the registered launcher. It does nothing with it: the
// screens read the permissions again in onResume.
package results;

import android.content.Intent;

public class PermissionResultCallback {
    public PermissionResultCallback() {
    }

    public void onActivityResult(int resultCode, Intent data) {
    }
}
