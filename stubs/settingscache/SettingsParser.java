// Stand-in for Firebase Crashlytics' SettingsJsonParser / CachedSettingsIo, which TickerNotifier names alike (not
// the real library): declaration only, reached by nothing the app runs. It holds the cached settings JSON it is given.
package settingscache;

import org.json.JSONObject;

public class SettingsParser {
    public JSONObject cachedJson;

    public JSONObject loadJson() {
        return cachedJson;
    }

    public CachedSettings parse(JSONObject json) {
        return new CachedSettings(json.optLong("expires_at", 0L));
    }
}
