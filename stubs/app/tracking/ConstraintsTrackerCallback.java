// Stand-in for AndroidX WorkManager's WorkConstraintsCallback (not the real library): declaration only, reached by
// nothing the app runs.
package app.tracking;

import java.util.ArrayList;

public interface ConstraintsTrackerCallback {
    void onAllConstraintsMet(ArrayList workSpecIds);
}
