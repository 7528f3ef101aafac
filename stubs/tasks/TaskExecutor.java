// Stand-in for AndroidX WorkManager's TaskExecutor (not the real library), as TickerNotifier's
// unreached WorkManager constructor takes it: declaration only, reached by no job.
package tasks;

public interface TaskExecutor {
}
