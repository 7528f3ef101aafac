// Stand-in for Firebase Remote Config's fetch continuation (not the real library): given the task
// of the stored fetched values, it fetches unless the last successful fetch is newer than the
// minimum interval. A fetch asks the fetcher's replacement server (no remote values), records the
// fetch time in the metadata and stores the result as the fetched values.
package fetch;

import configstore.ConfigValues;
import configstore.RemoteConfigFetcher;

import java.util.Date;
import java.util.HashMap;

import tasks.PendingTask;
import tasks.TaskContinuation;
import tasks.Tasks;

public final class FetchContinuation implements TaskContinuation {
    public final RemoteConfigFetcher fetcher;
    public final long minimumFetchInterval;
    public final HashMap headers;

    public FetchContinuation(RemoteConfigFetcher fetcher, long minimumFetchInterval, HashMap headers) {
        this.fetcher = fetcher;
        this.minimumFetchInterval = minimumFetchInterval;
        this.headers = headers;
    }

    @Override
    public Object then(PendingTask storedConfig) throws Exception {
        Date now = new Date();
        long lastFetch = fetcher.metadata.prefs.getLong("last_fetch_time_in_millis", -1L);
        if (storedConfig.isSuccessful() && lastFetch != -1L
                && now.getTime() < lastFetch + minimumFetchInterval * 1000L) {
            // Still fresh: the stored fetched values are used without asking the server.
            return Tasks.forResult(storedConfig.getResult());
        }
        ConfigValues fetched = fetcher.fetchFromServer(headers, now);
        synchronized (fetcher.metadata) {
            fetcher.metadata.prefs.edit()
                    .putInt("last_fetch_status", -1)
                    .putLong("last_fetch_time_in_millis", now.getTime())
                    .commit();
        }
        return fetcher.fetchedStore.put(fetched);
    }
}
