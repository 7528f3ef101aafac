// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings and its Builder (not the real
// library), as one class: new RemoteConfigSettings() is the builder, new RemoteConfigSettings(builder) the
// settings built from it.
package remoteconfig;

import configstore.RemoteConfigFetcher;

public final class RemoteConfigSettings {
    public long minimumFetchIntervalInSeconds;

    public RemoteConfigSettings() {
        minimumFetchIntervalInSeconds = RemoteConfigFetcher.DEFAULT_MINIMUM_FETCH_INTERVAL;
    }

    public RemoteConfigSettings(RemoteConfigSettings builder) {
        minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }
}
