// Stand-in for Firebase Remote Config's ConfigFetchHandler as RadioGridCheckedListener names it (not the real library):
// declaration only, reached by nothing the app runs. It fetches nothing: fetch hands back the task it is given.
package config;

import java.util.Map;

import tasks.PendingTask;

public class RemoteConfigFetcher {
    public static final int[] STATUS_CODES = {429, 502, 503, 504};

    public ConfigCache cache;

    public Object fetch(long minimumFetchIntervalSeconds, PendingTask task, Map customHeaders) {
        return task;
    }
}
