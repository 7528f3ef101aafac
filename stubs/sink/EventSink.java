// Stand-in for Firebase Crashlytics' AnalyticsEventLogger (not the real library): declaration only, reached by
// nothing the app runs.
package sink;

public interface EventSink {
}
