// Stand-in for AndroidX WorkManager's TaskExecutor (not the real library), as TickerNotifier's
// unreached WorkManager constructor takes it. Nothing calls a member of it.
package tasks;

public interface TaskExecutor {
}
