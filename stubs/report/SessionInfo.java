// Stand-in for Firebase Crashlytics' CrashlyticsReport.Session (not the real library): declaration only, reached by nothing the app runs.
package report;

public abstract class SessionInfo {
}
