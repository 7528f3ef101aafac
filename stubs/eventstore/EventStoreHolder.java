// Stand-in for Google Datatransport's Uploader, as RadioGridCheckedListener reads it (not the real library): declaration
// only, reached by nothing the app runs. upload.EventUploader, the same Uploader as TickerNotifier builds it, extends it.
package eventstore;

import persistence.EventStore;
import persistence.HealthStore;

public class EventStoreHolder {
    public final EventStore eventStore;
    public final HealthStore dropStore;

    public EventStoreHolder(EventStore eventStore, HealthStore dropStore) {
        this.eventStore = eventStore;
        this.dropStore = dropStore;
    }
}
