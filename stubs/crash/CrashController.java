// Stand-in for Firebase Crashlytics' CrashlyticsController (not the real library): declaration only, reached
// by nothing the app runs.
package crash;

import tasks.PendingTask;
import tasks.TaskImpl;

public class CrashController {
    public final Worker worker = new Worker();

    // Stands in for the Crashlytics background worker. The crash-report writing is not rebuilt: the task is
    // kept and the returned task completes at once with no result.
    public static class Worker {
        public UncaughtExceptionTask lastSubmitted;

        public PendingTask submit(UncaughtExceptionTask task) {
            lastSubmitted = task;
            TaskImpl done = new TaskImpl();
            done.setResult(null);
            return done;
        }
    }
}
