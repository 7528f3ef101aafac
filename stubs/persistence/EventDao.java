// Stand-in for Google Datatransport's SQLiteEventStore (not the real library): declaration only, reached by no job.
// It is the one store object behind EventStore, HealthStore and SynchronizationGuard; it keeps the database it is
// given and the dropped-event records.
package persistence;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import eventstore.DroppedEvent;
import synchronization.SynchronizationGuard;

public class EventDao implements EventStore, HealthStore, SynchronizationGuard {
    public final SQLiteDatabase database;
    public final List<DroppedEvent> droppedEvents = new ArrayList<>();

    public EventDao(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public static String toInClause(Iterable ids) {
        StringBuilder clause = new StringBuilder("(");
        Iterator iterator = ids.iterator();
        while (iterator.hasNext()) {
            clause.append(iterator.next());
            if (iterator.hasNext()) {
                clause.append(',');
            }
        }
        clause.append(')');
        return clause.toString();
    }

    public void recordDropped(DroppedEvent event) {
        droppedEvents.add(event);
    }
}
