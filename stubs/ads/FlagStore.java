// Stand-in for Google Mobile Ads' flag store (not the real library): declaration only, reached by nothing the app runs.
// MixedHandler's kind 17 fills it from the "google_ads_flags" preferences.
package ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.ConditionVariable;

import org.json.JSONObject;

public class FlagStore implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final Object lock = new Object();
    public final ConditionVariable initLatch = new ConditionVariable();
    public volatile boolean initialized;
    public boolean initializing;
    public Context context;
    public Bundle metaData = new Bundle();
    public SharedPreferences prefs;
    public JSONObject config = new JSONObject();

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }
}
