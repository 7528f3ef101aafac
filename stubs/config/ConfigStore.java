// Stand-in for Google Mobile Ads' flag store as DelegatingAdapter reads it (not the real library): declaration
// only, reached by nothing the app runs.
package config;

import android.content.SharedPreferences;

public class ConfigStore {
    public SharedPreferences preferences;
}
