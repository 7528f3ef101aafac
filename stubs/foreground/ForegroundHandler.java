// Stand-in for AndroidX WorkManager's ForegroundProcessor (not the real library): declaration only, reached by nothing the app runs.
package foreground;

public interface ForegroundHandler {
}
