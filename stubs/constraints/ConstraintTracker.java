// Stand-in for AndroidX WorkManager's ConstraintTracker (not the real library): declaration only, reached by nothing the app runs.
// It keeps its context, executor and the controllers that listen to it.
package constraints;

import android.content.Context;

import java.util.ArrayList;

import executor.TaskExecutor;

public class ConstraintTracker {
    public final Context context;
    public final TaskExecutor taskExecutor;
    public final ArrayList<ConstraintController> listeners = new ArrayList<>();

    public ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        this.context = context;
        this.taskExecutor = taskExecutor;
    }

    public void onControllerReset(ConstraintController controller) {
        listeners.remove(controller);
    }
}
