// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (not the real library): it keeps the
// default, fetched and active values; activate makes freshly fetched values the active ones, and
// getString(key) returns the active value, else the default, else "".
package remoteconfig;

import android.content.Context;
import android.util.Log;

import configstore.ConfigCacheClient;
import configstore.ConfigValues;
import configstore.RemoteConfigFetcher;

import java.util.concurrent.Executor;

import tasks.TaskImpl;
import tasks.Tasks;

public final class RemoteConfig {
    public final Context context;
    public final Executor executor;
    public final ConfigCacheClient defaultsStore;
    public final ConfigCacheClient fetchedStore;
    public final ConfigCacheClient activatedStore;
    public final RemoteConfigFetcher fetcher;

    public RemoteConfig(Context context, Executor executor, ConfigCacheClient defaultsStore,
            ConfigCacheClient fetchedStore, ConfigCacheClient activatedStore, RemoteConfigFetcher fetcher) {
        this.context = context;
        this.executor = executor;
        this.defaultsStore = defaultsStore;
        this.fetchedStore = fetchedStore;
        this.activatedStore = activatedStore;
        this.fetcher = fetcher;
    }

    /**
     * Makes the fetched values active when they are newer than the active ones; the returned task
     * holds true when it did. The fetched store is emptied after an activation.
     */
    public TaskImpl activate() {
        ConfigValues fetched = fetchedStore.current();
        if (fetched == null) {
            return Tasks.forResult(Boolean.FALSE);
        }
        ConfigValues active = activatedStore.current();
        if (active != null && !fetched.fetchTime.after(active.fetchTime)) {
            return Tasks.forResult(Boolean.FALSE);
        }
        activatedStore.put(fetched);
        fetchedStore.clear();
        return Tasks.forResult(Boolean.TRUE);
    }

    /** The active value of key, else its default, else "". */
    public String getString(String key) {
        ConfigValues active = activatedStore.current();
        String value = active == null ? null : active.valueOf(key);
        if (value != null) {
            return value;
        }
        ConfigValues defaults = defaultsStore.current();
        value = defaults == null ? null : defaults.valueOf(key);
        if (value != null) {
            return value;
        }
        Log.w("FirebaseRemoteConfig", "No value of type 'String' exists for parameter key '" + key + "'.");
        return "";
    }
}
