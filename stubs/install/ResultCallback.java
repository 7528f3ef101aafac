// Stand-in for AndroidX ProfileInstaller's DiagnosticsCallback (not the real library): declaration only,
// reached by nothing the app runs.
package install;

public interface ResultCallback {
    void onInstallResult(int code, Object data);
}
