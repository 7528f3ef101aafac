// Stand-in for AndroidX WorkManager's network constraint controller (not the real library): declaration only,
// reached by nothing the app runs.
package constraints;

import android.content.Context;

import executor.TaskExecutor;

public class NetworkConstraintController extends ConstraintController {
    public NetworkConstraintController(Context context, TaskExecutor taskExecutor) {
        super(new ConstraintTracker(context, taskExecutor));
    }
}
