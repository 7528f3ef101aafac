// Stand-in for Firebase Crashlytics' UnavailableAnalyticsEventLogger (not the real library): declaration only,
// reached by nothing the app runs.
package sink;

public class DefaultEventSink implements EventSink {
}
