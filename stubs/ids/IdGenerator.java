// Stand-in for Firebase Crashlytics' SettingsSpiCall, as TickerNotifier names it (not the real library):
// declaration only, reached by nothing the app runs.
package ids;

public class IdGenerator {
}
