// Stand-in for Play services Tasks' task implementation (not the real library): a task that
// completes once, with a result or an exception, and then runs the listeners queued on it. The
// continuations of continueWithTask and onSuccessTask run on the executors they were given; a
// failure is passed on by onSuccessTask without running its continuation.
package tasks;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

public final class TaskImpl extends BaseTask {
    private final Object lock = new Object();
    private boolean complete;
    private Object result;
    private Exception exception;

    /** Listeners waiting for completion; flushIfComplete runs and removes each one once. */
    public final ConcurrentLinkedQueue<TaskListener> listeners = new ConcurrentLinkedQueue<>();

    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public Object getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    public void setResult(Object value) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
        }
        flushIfComplete();
    }

    public void setException(Exception e) {
        if (e == null) {
            throw new NullPointerException("Exception must not be null");
        }
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            exception = e;
        }
        flushIfComplete();
    }

    /** Once the task is complete, runs every queued listener and removes it from the queue. */
    public void flushIfComplete() {
        if (!isComplete()) {
            return;
        }
        TaskListener listener;
        while ((listener = listeners.poll()) != null) {
            listener.onComplete(this);
        }
    }

    @Override
    public TaskImpl continueWithTask(Executor executor, TaskContinuation continuation) {
        TaskImpl next = new TaskImpl();
        listeners.add(task -> executor.execute(() -> {
            Object returned;
            try {
                returned = continuation.then(task);
            } catch (Exception e) {
                next.setException(e);
                return;
            }
            next.completeAs(returned);
        }));
        flushIfComplete();
        return next;
    }

    /**
     * Runs the continuation on the executor with this task's result once it succeeds; a failure
     * is passed on to the returned task without running the continuation.
     */
    public TaskImpl onSuccessTask(Executor executor, SuccessContinuation continuation) {
        TaskImpl next = new TaskImpl();
        listeners.add(task -> {
            if (!task.isSuccessful()) {
                next.setException(task.getException());
                return;
            }
            executor.execute(() -> {
                BaseTask returned;
                try {
                    returned = continuation.then(task.getResult());
                } catch (Exception e) {
                    next.setException(e);
                    return;
                }
                next.completeAs(returned);
            });
        });
        flushIfComplete();
        return next;
    }

    /** Completes this task as the task a continuation returned completes. */
    private void completeAs(Object returned) {
        if (returned == null) {
            setException(new NullPointerException("Continuation returned null"));
            return;
        }
        TaskImpl source = (TaskImpl) returned;
        source.listeners.add(task -> {
            if (task.isSuccessful()) {
                setResult(task.getResult());
            } else {
                setException(task.getException());
            }
        });
        source.flushIfComplete();
    }
}
