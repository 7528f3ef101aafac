// Stand-in for Play services Tasks' Task (not the real library), under the name RadioGridCheckedListener,
// MixedHandler and FetchContinuation use. BaseTask implements it (see Task).
package tasks;

public interface PendingTask {
    /** True once the task has completed with a result and no exception. */
    boolean isSuccessful();

    /** The exception the task failed with; null while pending or after a success. */
    Exception getException();

    /** The result of a successful task. */
    Object getResult();
}
