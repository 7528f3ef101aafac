// Stand-in for Firebase Remote Config's RemoteConfigComponent (not the real library): the
// component the Firebase app hands out; getDefault creates the default RemoteConfig once, with
// its three value stores, its metadata preferences and its fetcher. Its work runs on the main
// looper (TaskExecutors.MAIN): with no backend there is no blocking I/O to keep off that thread.
package remoteconfig;

import android.content.Context;

import configstore.ConfigCacheClient;
import configstore.ConfigMetadata;
import configstore.RemoteConfigFetcher;

import java.util.concurrent.Executor;

import tasks.TaskExecutors;

public final class RemoteConfigProvider {
    private final Context context;
    private RemoteConfig defaultConfig;

    public RemoteConfigProvider(Context context) {
        this.context = context;
    }

    public synchronized RemoteConfig getDefault() {
        if (defaultConfig == null) {
            Executor executor = TaskExecutors.MAIN;
            ConfigCacheClient fetchedStore = new ConfigCacheClient();
            ConfigMetadata metadata = new ConfigMetadata(
                    context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE));
            RemoteConfigFetcher fetcher = new RemoteConfigFetcher(metadata, fetchedStore, executor);
            defaultConfig = new RemoteConfig(context, executor, new ConfigCacheClient(), fetchedStore,
                    new ConfigCacheClient(), fetcher);
        }
        return defaultConfig;
    }
}
