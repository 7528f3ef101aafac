// Stand-in for Firebase Remote Config's ConfigFetchHandler (not the real library). There is no
// Remote Config backend here: fetchFromServer asks a replacement server that holds no remote
// values, so every fetch succeeds with an empty config stamped with the fetch time.
package configstore;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteConfigFetcher {
    /** Twelve hours, in seconds: the interval used until the app's settings are stored. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL = 12L * 60L * 60L;

    public final ConfigMetadata metadata;
    public final Map<String, String> customHeaders = new HashMap<>();
    public final ConfigCacheClient fetchedStore;
    public final Executor executor;

    public RemoteConfigFetcher(ConfigMetadata metadata, ConfigCacheClient fetchedStore, Executor executor) {
        this.metadata = metadata;
        this.fetchedStore = fetchedStore;
        this.executor = executor;
    }

    /** The replacement server's answer: no remote values. */
    public ConfigValues fetchFromServer(Map headers, Date fetchTime) throws JSONException {
        return new ConfigValues(new JSONObject(), fetchTime, new JSONArray(), new JSONObject(), 0L);
    }
}
