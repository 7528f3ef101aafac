// Stand-in for Play services Tasks' SuccessContinuation (not the real library): given a successful
// task's result, returns the next task. ResultContinuation and ActivateContinuation implement it;
// TaskImpl.onSuccessTask runs it.
package tasks;

public interface SuccessContinuation {
    BaseTask then(Object result) throws Exception;
}
