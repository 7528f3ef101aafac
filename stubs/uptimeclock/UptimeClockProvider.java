// Stand-in for Google Datatransport's TimeModule uptime clock factory (not the real library): declaration only,
// reached by nothing the app runs.
package uptimeclock;

import android.os.SystemClock;

import provider.Provider;
import time.TimeSource;

public class UptimeClockProvider implements Provider {
    @Override
    public Object get() {
        TimeSource uptimeClock = SystemClock::elapsedRealtime;
        return uptimeClock;
    }
}
