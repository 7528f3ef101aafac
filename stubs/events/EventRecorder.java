// Stand-in for Firebase's AnalyticsConnector (not the real library): declaration only, reached by nothing the app runs.
package events;

import android.os.Bundle;

public interface EventRecorder {
    void record(String origin, String name, Bundle params);
}
