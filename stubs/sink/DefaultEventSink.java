// Stand-in for Firebase Crashlytics' UnavailableAnalyticsEventLogger (not the real library): declaration only,
// reached by no job.
package sink;

public class DefaultEventSink implements EventSink {
}
