// Stand-in for Play services Tasks' Task (not the real library), under the name DelegatingAdapter
// uses. The files name the one Task type several ways (Task, TaskResult, PendingTask, BaseTask);
// BaseTask implements each name, so one task object serves them all. Nothing calls a member
// through this name.
package tasks;

public interface Task {
}
