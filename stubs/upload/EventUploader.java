// Stand-in for Google Datatransport's Uploader (not the real library): declaration only, reached by nothing the app runs. It keeps
// what it is given; it is the eventstore.EventStoreHolder that RadioGridCheckedListener reads (the store and the
// client-health store).
package upload;

import android.content.Context;

import java.util.concurrent.Executor;

import backends.BackendRegistry;
import eventstore.EventStoreHolder;
import persistence.EventStore;
import persistence.HealthStore;
import synchronization.SynchronizationGuard;
import time.TimeSource;

public class EventUploader extends EventStoreHolder {
    public final Context context;
    public final BackendRegistry backendRegistry;
    public final UploadScheduler uploadScheduler;
    public final Executor executor;
    public final SynchronizationGuard guard;
    public final TimeSource eventClock;
    public final TimeSource uptimeClock;

    public EventUploader(Context context, BackendRegistry backendRegistry, EventStore eventStore,
                         UploadScheduler uploadScheduler, Executor executor, SynchronizationGuard guard,
                         TimeSource eventClock, TimeSource uptimeClock, HealthStore healthStore) {
        super(eventStore, healthStore);
        this.context = context;
        this.backendRegistry = backendRegistry;
        this.uploadScheduler = uploadScheduler;
        this.executor = executor;
        this.guard = guard;
        this.eventClock = eventClock;
        this.uptimeClock = uptimeClock;
    }
}
