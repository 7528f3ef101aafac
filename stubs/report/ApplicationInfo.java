// Stand-in for Firebase Crashlytics' AutoValue_CrashlyticsReport (not the real library): declaration only, reached
// by nothing the app runs. It keeps the values it is given.
package report;

public class ApplicationInfo extends ApplicationInfoBase {
    public final String sdkVersion;
    public final String gmpAppId;
    public final Integer platform;
    public final String installationUuid;
    public final String buildVersion;
    public final String displayVersion;
    public final SessionInfo session;
    public final LogFiles logFiles;
    public final ExitInfo exitInfo;

    public ApplicationInfo(String sdkVersion, String gmpAppId, Integer platform, String installationUuid,
                           String buildVersion, String displayVersion, SessionInfo session, LogFiles logFiles,
                           ExitInfo exitInfo) {
        this.sdkVersion = sdkVersion;
        this.gmpAppId = gmpAppId;
        this.platform = platform;
        this.installationUuid = installationUuid;
        this.buildVersion = buildVersion;
        this.displayVersion = displayVersion;
        this.session = session;
        this.logFiles = logFiles;
        this.exitInfo = exitInfo;
    }
}
