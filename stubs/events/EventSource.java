// Stand-in for Firebase Crashlytics' AnalyticsEventLogger (not the real library): declaration only, reached by no
// job.
package events;

public interface EventSource {
}
