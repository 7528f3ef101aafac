// Stand-in for a Firebase Analytics (measurement) internal (not the real library) that MixedHandler can be
// built around: declaration only, reached by no job.
package tracking;

public class TrackingService {
}
