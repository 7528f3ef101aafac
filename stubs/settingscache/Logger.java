// Stand-in for Firebase Crashlytics' SettingsCacheBehavior check (not the real library), under the name Logger that
// TickerNotifier calls it by: declaration only, reached by nothing the app runs. isLoggable(behavior, status) is true when the two
// behavior codes are equal (2 skip the cache, 3 ignore its expiry).
package settingscache;

public final class Logger {
    public static boolean isLoggable(int behavior, int status) {
        return behavior == status;
    }
}
