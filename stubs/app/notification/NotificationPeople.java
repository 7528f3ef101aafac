// Stand-in for AndroidX Core's NotificationCompatBuilder people helpers (not the real library): fromPersons
// turns persons into the people strings of a notification, combine joins two people lists without repeats.
package app.notification;

import android.app.Person;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class NotificationPeople {
    /** Each person as a people string: its URI, else "name:" and its name, else "". */
    public static List fromPersons(List persons) {
        if (persons == null) {
            return null;
        }
        ArrayList<String> people = new ArrayList<>(persons.size());
        for (Object item : persons) {
            Person person = (Person) item;
            if (person.getUri() != null) {
                people.add(person.getUri());
            } else if (person.getName() != null) {
                people.add("name:" + person.getName());
            } else {
                people.add("");
            }
        }
        return people;
    }

    /** The people of first then second, each once; either list may be null. */
    public static List combine(List first, List second) {
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        LinkedHashSet combined = new LinkedHashSet(first);
        combined.addAll(second);
        return new ArrayList(combined);
    }
}
