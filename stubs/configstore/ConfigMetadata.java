// Stand-in for Firebase Remote Config's ConfigMetadataClient (not the real library): the settings
// and fetch bookkeeping kept in the config's own SharedPreferences.
package configstore;

import android.content.SharedPreferences;

public final class ConfigMetadata {
    public final SharedPreferences prefs;

    public ConfigMetadata(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
