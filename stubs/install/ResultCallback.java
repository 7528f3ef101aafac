// Stand-in for AndroidX ProfileInstaller's DiagnosticsCallback (not the real library): declaration only,
// reached by no job.
package install;

public interface ResultCallback {
    void onInstallResult(int code, Object data);
}
