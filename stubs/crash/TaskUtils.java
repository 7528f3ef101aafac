// Stand-in for Firebase Crashlytics' Utils.awaitEvenIfOnMainThread (not the real library): declaration only,
// reached by nothing the app runs. It returns the result of a task that has completed; it does not wait.
package crash;

import java.util.concurrent.TimeoutException;

import tasks.PendingTask;

public final class TaskUtils {
    public static Object await(PendingTask task) throws InterruptedException, TimeoutException {
        return task.getResult();
    }
}
