// Stand-in for a Firebase Analytics (measurement) internal (not the real library) that MixedHandler can be
// built around: declaration only, reached by nothing the app runs.
package tracking;

public class TrackingService {
}
