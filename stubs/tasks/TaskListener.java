// Stand-in for Play services Tasks' internal queued-listener contract (not the real library):
// what a TaskImpl's listener queue holds and calls once the task completes.
package tasks;

public interface TaskListener {
    void onComplete(TaskImpl task);
}
