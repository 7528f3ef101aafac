// Stand-in for AndroidX WorkManager's ForegroundProcessor (not the real library): declaration only, reached by no job.
package foreground;

public interface ForegroundHandler {
}
