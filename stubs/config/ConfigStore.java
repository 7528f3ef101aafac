// Stand-in for Google Mobile Ads' flag store as DelegatingAdapter reads it (not the real library): declaration
// only, reached by no job.
package config;

import android.content.SharedPreferences;

public class ConfigStore {
    public SharedPreferences preferences;
}
