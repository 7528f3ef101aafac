// Stand-in for Firebase Analytics' (measurement) preferences (not the real library): declaration only, reached by
// nothing the app runs. Each preference keeps its value in memory; a session is due after 30 minutes without activity.
package measurement;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class MeasurementPreferences {
    public final AtomicBoolean sessionPending = new AtomicBoolean(false);
    public final AtomicLong lastActivity = new AtomicLong(0L);
    public final AtomicReference<Long> sessionIdPref = new AtomicReference<>();
    public final AtomicReference<String> referrerPref = new AtomicReference<>();

    public boolean shouldStartSession(long timeMillis) {
        return timeMillis - lastActivity.get() > 1800000L;
    }
}
