// Stand-in for Firebase Crashlytics' CrashlyticsReport.FilesPayload (not the real library): declaration only, reached by nothing the app runs.
package report;

public abstract class LogFiles {
}
