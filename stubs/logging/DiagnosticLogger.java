// Stand-in for an AndroidX ProfileInstaller diagnostics interface (not the real library): declaration only,
// reached by nothing the app runs.
package logging;

public interface DiagnosticLogger {
    void logProfileCompressed();
}
