// Stand-in for Firebase Crashlytics' SettingsSpiCall, as TickerNotifier names it (not the real library):
// declaration only, reached by no job.
package ids;

public class IdGenerator {
}
