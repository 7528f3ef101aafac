// Stand-in for AndroidX WorkManager's TaskExecutor (not the real library), as TickerNotifier's
// unreached WorkManager constructor takes it: declaration only, reached by nothing the app runs.
package tasks;

public interface TaskExecutor {
}
