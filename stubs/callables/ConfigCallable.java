// Stand-in for a Firebase Remote Config callable (not the real library), a switch-on-int group.
// Case 2 is setConfigSettingsAsync's body: it writes the settings' minimum fetch interval into the
// config's metadata preferences and returns null. The app passes no other case.
package callables;

import remoteconfig.RemoteConfigSettings;

import configstore.ConfigMetadata;

import java.util.concurrent.Callable;

import remoteconfig.RemoteConfig;

public final class ConfigCallable implements Callable<Object> {
    public final Object target;
    public final int kind;
    public final Object argument;

    public ConfigCallable(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 2: {
                RemoteConfig config = (RemoteConfig) target;
                RemoteConfigSettings settings = (RemoteConfigSettings) argument;
                ConfigMetadata metadata = config.fetcher.metadata;
                synchronized (metadata) {
                    metadata.prefs.edit().putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds).commit();
                }
                return null;
            }
            default:
                return null;
        }
    }
}
