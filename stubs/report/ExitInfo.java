// Stand-in for Firebase Crashlytics' CrashlyticsReport.ApplicationExitInfo (not the real library): declaration only, reached by no job.
package report;

public abstract class ExitInfo {
}
