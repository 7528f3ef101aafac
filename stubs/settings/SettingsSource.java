// Stand-in for Firebase Crashlytics' SettingsProvider (not the real library): declaration only, reached by no
// job.
package settings;

public interface SettingsSource {
}
