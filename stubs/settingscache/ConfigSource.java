// Stand-in for Firebase Crashlytics' SettingsRequest (not the real library), under the name TickerNotifier's
// settings constructor takes: declaration only, reached by nothing the app runs. It is not config.ConfigSource, the
// interface DelegatingAdapter implements.
package settingscache;

public class ConfigSource {
}
