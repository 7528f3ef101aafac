// Stand-in for AndroidX WorkManager's TaskExecutor as ConstraintsTracker names it (not the real library):
// declaration only, reached by nothing the app runs.
package executor;

public interface TaskExecutor {
}
