// Stand-in for AndroidX WorkManager's ConstraintController.OnConstraintUpdatedCallback (not the real library):
// declaration only, reached by nothing the app runs.
package constraints;

import java.util.ArrayList;

public interface ConstraintsCallback {
    void onConstraintsMet(ArrayList workSpecIds);
}
