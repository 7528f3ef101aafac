// Stand-in for Firebase Crashlytics' uncaught-exception task (not the real library): declaration only,
// reached by nothing the app runs.
package crash;

import settings.SettingsSource;

public class UncaughtExceptionTask {
    public final CrashController controller;
    public final long timestampMillis;
    public final Throwable throwable;
    public final Thread thread;
    public final SettingsSource settingsSource;

    public UncaughtExceptionTask(CrashController controller, long timestampMillis, Throwable throwable,
                                 Thread thread, SettingsSource settingsSource) {
        this.controller = controller;
        this.timestampMillis = timestampMillis;
        this.throwable = throwable;
        this.thread = thread;
        this.settingsSource = settingsSource;
    }
}
