// Stand-in for Play services Tasks' Continuation (not the real library): given the completed
// task, returns the next task. RadioGridCheckedListener and FetchContinuation implement it;
// BaseTask.continueWithTask runs it.
package tasks;

public interface TaskContinuation {
    Object then(PendingTask task) throws Exception;
}
