/*
 * Routes several unrelated callbacks through one class, reinterpreting first and second according
 * to kind. then() continues a remote config task: kind 4 starts a fetch with a template map, and
 * any other kind records a finished fetch's outcome in the config cache. onEvent forwards each
 * event to two listeners in turn. call() deletes stored events by id for kind 1, and for any other
 * kind records dropped events from a key-to-number map.
 */
package app.ui.listeners;

import java.util.Date;
import java.util.Map;

import radiogrid.CheckedChangeListener;
import config.ConfigCache;
import config.RemoteConfigFetcher;
import errors.ThrottleException;
import events.CallbackEvent;
import events.EventListener;
import eventstore.DroppedEvent;
import eventstore.EventStoreHolder;
import persistence.EventDao;
import reasons.PayloadError;
import storage.StorageAction;
import tasks.PendingTask;
import tasks.TaskContinuation;

/**
 * One class serving several callback interfaces. kind decides which case runs and how first and
 * second are cast, so a mismatched pairing fails with ClassCastException. The app builds kind 0
 * as the checked-change listener of the ticker max-line RadioGridGroup, which reads first (the
 * dialog) and second (the editor slot) itself.
 */
public final class RadioGridCheckedListener implements
        CheckedChangeListener,
        StorageAction,
        EventListener,
        TaskContinuation {

    public final int kind;
    public final Object first;
    public final Object second;

    public RadioGridCheckedListener(Object first, int kind, Object second) {
        this.kind  = kind;
        this.first  = first;
        this.second = second;
    }

    @Override
    public final Object then(PendingTask task) {
        switch (kind) {
            case 4: {
                RemoteConfigFetcher fetcher       = (RemoteConfigFetcher) first;
                Map                 freshTemplate = (Map) second;
                int[] statusCodes = RemoteConfigFetcher.STATUS_CODES;

                // The pending task is handed on to fetch, and whatever fetch returns becomes this
                // continuation's result.
                return fetcher.fetch(0L, task, freshTemplate);
            }

            default: {
                RemoteConfigFetcher fetcher = (RemoteConfigFetcher) first;
                Date fetchTime              = (Date) second;
                int[] statusCodes = RemoteConfigFetcher.STATUS_CODES;

                fetcher.getClass();
                if (task.isSuccessful()) {
                    ConfigCache cache = fetcher.cache;
                    // Both values are written in one editor under the cache lock, so another
                    // holder of the lock sees them change together. For example, a fetchTime of
                    // 1000 ms past the epoch stores 1000.
                    synchronized (cache.lock) {
                        cache.preferences.edit()
                                .putInt("last_fetch_status", -1)
                                .putLong("last_fetch_time_in_millis", fetchTime.getTime())
                                .apply();
                    }
                } else {
                    // A failed task with a null exception records nothing. ThrottleException goes
                    // to recordThrottled and every other exception to recordFailure.
                    Exception error = task.getException();
                    if (error != null) {
                        boolean throttled = error instanceof ThrottleException;
                        ConfigCache cache = fetcher.cache;
                        if (throttled) {
                            cache.recordThrottled();
                        } else {
                            cache.recordFailure();
                        }
                    }
                }
                // The original task is returned, so the next step in the chain sees the same
                // success or failure.
                return task;
            }
        }
    }

    @Override
    public final void onEvent(CallbackEvent event) {
        EventListener reporter = (EventListener) first;
        EventListener counter  = (EventListener) second;
        // The reporter always runs first. If it throws, the counter never sees the event.
        reporter.onEvent(event);
        counter.onEvent(event);
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 1: {
                EventStoreHolder adapter   = (EventStoreHolder) first;
                Iterable          eventIds = (Iterable) second;
                EventDao          dao      = (EventDao) adapter.eventStore;
                dao.getClass();
                // The Iterable is walked here and again by toInClause, so it must support
                // iterating twice. An empty one compiles and runs no statement.
                if (eventIds.iterator().hasNext()) {
                    String rawQuery = "DELETE FROM events WHERE _id in " + EventDao.toInClause(eventIds);
                    dao.getDatabase()
                            .compileStatement(rawQuery)
                            .execute();
                }
                return null;
            }

            default: {
                EventStoreHolder     pool         = (EventStoreHolder) first;
                Map<String, Integer> errorByEvent = (Map<String, Integer>) second;
                pool.getClass();

                // Each entry becomes one DroppedEvent. For example ("x", 3) records priority 3L,
                // key "x" and INVALID_PAYLOD. A null value would throw NullPointerException when
                // unboxed.
                for (Map.Entry<String, Integer> row : errorByEvent.entrySet()) {
                    int          idx     = row.getValue();
                    // Every entry is recorded with this same reason, whatever its value.
                    PayloadError outcome = PayloadError.INVALID_PAYLOD;

                    long          priority = (long) idx;
                    String        eventKey = row.getKey();
                    EventDao      dao      = (EventDao) pool.dropStore;
                    dao.getClass();
                    dao.recordDropped(new DroppedEvent(priority, eventKey, outcome));
                }
                return null;
            }
        }
    }
}
