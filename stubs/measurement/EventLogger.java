// Stand-in for Firebase Analytics' (measurement) event logger (not the real library): declaration only, reached by
// nothing the app runs.
package measurement;

import android.os.Bundle;

public class EventLogger {
    public void setUserProperty(long timeMillis, Long value, String origin, String name) {
    }

    public void logEvent(long timeMillis, Bundle params, String origin, String name) {
    }
}
