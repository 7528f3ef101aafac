// Stand-in for Play services Tasks' Continuation as NetworkCache implements it (not the real
// library), with NetworkCache's method name (the whenAllSuccess result collector). Its import was
// tasks.TaskContinuation, which RadioGridCheckedListener implements with another method, so this one has
// a package of its own. Declaration only: nothing in the app runs it.
package continuations;

import tasks.TaskResult;

public interface TaskContinuation {
    Object collectItems(TaskResult task);
}
