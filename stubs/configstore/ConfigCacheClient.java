// Stand-in for Firebase Remote Config's ConfigCacheClient (not the real library): holds one set of
// config values (the defaults, the fetched or the active ones) in memory; put replaces them and
// returns a task completed with them, get returns a task completed with the current ones (null
// when none were put).
package configstore;

import tasks.BaseTask;
import tasks.TaskImpl;
import tasks.Tasks;

public final class ConfigCacheClient {
    private ConfigValues values;

    public synchronized TaskImpl put(ConfigValues configValues) {
        values = configValues;
        return Tasks.forResult(configValues);
    }

    public synchronized BaseTask get() {
        return Tasks.forResult(values);
    }

    /** The current values, or null. */
    public synchronized ConfigValues current() {
        return values;
    }

    public synchronized void clear() {
        values = null;
    }
}
