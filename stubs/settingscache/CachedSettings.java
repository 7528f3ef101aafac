// Stand-in for Firebase Crashlytics' Settings (not the real library): declaration only, reached by no job.
package settingscache;

public class CachedSettings {
    public final long expiresAtMillis;

    public CachedSettings(long expiresAtMillis) {
        this.expiresAtMillis = expiresAtMillis;
    }
}
