// Stand-in for Firebase Crashlytics' SettingsProvider (not the real library): declaration only, reached by nothing
// the app runs.
package settings;

public interface SettingsSource {
}
