// Stand-in for Play services Tasks' Task (not the real library): the abstract task that
// SplashActivity chains. TaskImpl is its one implementation. It also answers to the other names
// the files give a Task (Task, TaskResult, PendingTask).
package tasks;

import java.util.concurrent.Executor;

public abstract class BaseTask implements Task, TaskResult, PendingTask {
    /**
     * Runs the continuation on the executor once this task completes, whether it succeeded or
     * failed, and returns a task that completes as the task the continuation returns.
     */
    public abstract TaskImpl continueWithTask(Executor executor, TaskContinuation continuation);
}
