// Stand-in for AndroidX WorkManager's ConstraintController (not the real library): declaration only, reached by nothing
// the app runs. currentValue is the tracked state (a Boolean, true when the constraint holds); the ids it matches are met
// while the value is unknown or does not constrain them.
package constraints;

import java.util.ArrayList;
import java.util.Collection;

public class ConstraintController {
    public Object currentValue;
    public final ArrayList matchingWorkSpecIds = new ArrayList();
    public ConstraintsCallback listener;
    public final ConstraintTracker tracker;

    public ConstraintController(ConstraintTracker tracker) {
        this.tracker = tracker;
    }

    public boolean isConstrained(Object value) {
        return !Boolean.TRUE.equals(value);
    }

    public void track(ConstraintsCallback callback, Object value) {
        if (callback != null && !matchingWorkSpecIds.isEmpty() && (value == null || !isConstrained(value))) {
            callback.onConstraintsMet(new ArrayList(matchingWorkSpecIds));
        }
    }

    public void replaceWorkSpecIds(Collection workSpecIds) {
        matchingWorkSpecIds.clear();
        matchingWorkSpecIds.addAll(workSpecIds);
        if (matchingWorkSpecIds.isEmpty()) {
            tracker.listeners.remove(this);
        } else if (!tracker.listeners.contains(this)) {
            tracker.listeners.add(this);
        }
    }
}
