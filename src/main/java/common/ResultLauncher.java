package common;

import android.app.Activity;
import android.content.Intent;

/**
 * A screen's result launcher: launch starts the activity for a result under the request code the
 * screen registered it with. The screen's base activity
 * (base.ActivityHolder.registerForResult) makes it and hands the result to the registered callback.
 */
public final class ResultLauncher {
    public final Activity activity;
    public final int requestCode;

    public ResultLauncher(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public final void launch(Intent intent) {
        this.activity.startActivityForResult(intent, this.requestCode);
    }
}
