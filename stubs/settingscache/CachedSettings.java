// Stand-in for Firebase Crashlytics' Settings (not the real library): declaration only, reached by nothing the app runs.
package settingscache;

public class CachedSettings {
    public final long expiresAtMillis;

    public CachedSettings(long expiresAtMillis) {
        this.expiresAtMillis = expiresAtMillis;
    }
}
