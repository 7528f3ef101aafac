// Stand-in for Google Mobile Ads' flag-configuration source as DelegatingAdapter implements it (not the real
// library): declaration only, reached by nothing the app runs. MixedHandler's ConfigSource (source.ConfigSource) and the
// settings request TickerNotifier takes (settingscache.ConfigSource) are other types.
package config;

public interface ConfigSource {
    Object getFlagConfiguration();
}
