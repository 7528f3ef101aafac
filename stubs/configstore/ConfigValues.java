// Stand-in for Firebase Remote Config's ConfigContainer (not the real library): one set of config
// values (key to string value) with the time they were fetched. DEFAULT_FETCH_TIME marks values
// that were never fetched (the in-app defaults).
package configstore;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigValues {
    public static final Date DEFAULT_FETCH_TIME = new Date(0L);

    public final JSONObject configs;
    public final Date fetchTime;
    public final JSONArray abtExperiments;
    public final JSONObject personalizationMetadata;
    public final long templateVersion;

    public ConfigValues(JSONObject configs, Date fetchTime, JSONArray abtExperiments,
            JSONObject personalizationMetadata, long templateVersion) throws JSONException {
        // The values are copied, so later changes to the caller's object do not reach this one.
        this.configs = new JSONObject(configs.toString());
        this.fetchTime = fetchTime;
        this.abtExperiments = abtExperiments;
        this.personalizationMetadata = personalizationMetadata;
        this.templateVersion = templateVersion;
    }

    /** The string value of key, or null when these values do not hold it. */
    public String valueOf(String key) {
        return configs.has(key) ? configs.optString(key) : null;
    }
}
