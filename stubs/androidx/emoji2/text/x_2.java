// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings and its Builder (not the real
// library), under the obfuscated name SplashActivity uses: b is the minimum fetch interval in
// seconds. new x_2() is the builder, new x_2(builder) the settings built from it.
package androidx.emoji2.text;

import configstore.RemoteConfigFetcher;

public final class x_2 {
    public long b;

    public x_2() {
        b = RemoteConfigFetcher.DEFAULT_MINIMUM_FETCH_INTERVAL;
    }

    public x_2(x_2 builder) {
        b = builder.b;
    }
}
