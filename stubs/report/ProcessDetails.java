// Stand-in for Firebase Crashlytics' CrashlyticsReport.ApplicationExitInfo (not the real library): declaration only,
// reached by nothing the app runs. It keeps the values it is given.
package report;

public class ProcessDetails {
    public final Integer pid;
    public final String processName;
    public final Integer reasonCode;
    public final Integer importance;
    public final Long pss;
    public final Long rss;
    public final Long timestamp;
    public final String traceFile;
    public final ProcessState buildIdMapping;

    public ProcessDetails(Integer pid, String processName, Integer reasonCode, Integer importance, Long pss, Long rss,
                          Long timestamp, String traceFile, ProcessState buildIdMapping) {
        this.pid = pid;
        this.processName = processName;
        this.reasonCode = reasonCode;
        this.importance = importance;
        this.pss = pss;
        this.rss = rss;
        this.timestamp = timestamp;
        this.traceFile = traceFile;
        this.buildIdMapping = buildIdMapping;
    }
}
