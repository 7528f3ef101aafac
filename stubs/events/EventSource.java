// Stand-in for Firebase Crashlytics' AnalyticsEventLogger (not the real library): declaration only, reached by nothing
// the app runs.
package events;

public interface EventSource {
}
