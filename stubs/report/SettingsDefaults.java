// Stand-in for Firebase Crashlytics' default settings (not the real library): declaration only, reached by nothing the app runs.
// The defaults expire at once.
package report;

import settingscache.CachedSettings;
import timing.Clock;

public final class SettingsDefaults {
    public static CachedSettings create(Clock clock) {
        return new CachedSettings(0L);
    }
}
