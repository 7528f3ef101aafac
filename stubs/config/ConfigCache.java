// Stand-in for Firebase Remote Config's ConfigMetadataClient as RadioGridCheckedListener names it (not the real library):
// declaration only, reached by nothing the app runs. It records the last fetch status (1 failure, 2 throttled) in its preferences.
package config;

import android.content.SharedPreferences;

public class ConfigCache {
    public final Object lock = new Object();
    public SharedPreferences preferences;

    public void recordFailure() {
        synchronized (lock) {
            preferences.edit().putInt("last_fetch_status", 1).apply();
        }
    }

    public void recordThrottled() {
        synchronized (lock) {
            preferences.edit().putInt("last_fetch_status", 2).apply();
        }
    }
}
