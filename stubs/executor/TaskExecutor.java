// Stand-in for AndroidX WorkManager's TaskExecutor as ConstraintsTracker names it (not the real library):
// declaration only, reached by no job.
package executor;

public interface TaskExecutor {
}
