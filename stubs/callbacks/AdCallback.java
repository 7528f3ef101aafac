// Stand-in for Play services Tasks' static helpers (not the real library, and not an ad
// callback): callOn is Tasks.call (run a Callable on an executor, its result or exception
// completes the task), resultOf is Tasks.forResult (a task already completed with a value).
package callbacks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import tasks.TaskImpl;

public final class AdCallback {
    public static TaskImpl callOn(Executor executor, Callable callable) {
        TaskImpl task = new TaskImpl();
        executor.execute(() -> {
            Object result;
            try {
                result = callable.call();
            } catch (Exception e) {
                task.setException(e);
                return;
            }
            task.setResult(result);
        });
        return task;
    }

    public static TaskImpl resultOf(Object result) {
        TaskImpl task = new TaskImpl();
        task.setResult(result);
        return task;
    }
}
