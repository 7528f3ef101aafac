// Stand-in for AndroidX WorkManager's battery constraint controller (not the real library): declaration only,
// reached by nothing the app runs.
package constraints;

import android.content.Context;

import executor.TaskExecutor;

public class BatteryConstraintController extends ConstraintController {
    public BatteryConstraintController(Context context, TaskExecutor taskExecutor) {
        super(new ConstraintTracker(context, taskExecutor));
    }
}
