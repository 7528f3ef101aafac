// Stand-in for Google Datatransport's SQLiteEventStore (not the real library): declaration only, reached by nothing the app runs.
// It is the one store object behind EventStore, HealthStore and SynchronizationGuard; it holds its database (nothing
// here opens one) and keeps the dropped-event records.
package persistence;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import eventstore.DroppedEvent;
import synchronization.SynchronizationGuard;

public class EventDao implements EventStore, HealthStore, SynchronizationGuard {
    public SQLiteDatabase database;
    public final List<DroppedEvent> droppedEvents = new ArrayList<>();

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
