// Stand-in for AndroidX WorkManager's boolean constraint controllers (battery charging, battery not low, storage
// not low, device idle, ...; not the real library): declaration only, reached by nothing the app runs. kind says which one.
package constraints;

import android.content.Context;

import executor.TaskExecutor;

public class SimpleConstraintController extends ConstraintController {
    public final int kind;

    public SimpleConstraintController(Context context, TaskExecutor taskExecutor, int kind) {
        super(new ConstraintTracker(context, taskExecutor));
        this.kind = kind;
    }
}
