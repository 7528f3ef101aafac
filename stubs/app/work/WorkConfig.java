// Stand-in for AndroidX WorkManager's GreedyScheduler, as DelayedWorkTracker names it (not the real library):
// declaration only, reached by nothing the app runs.
package app.work;

public class WorkConfig {
}
