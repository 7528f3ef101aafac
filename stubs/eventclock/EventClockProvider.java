// Stand-in for Google Datatransport's TimeModule event (wall) clock factory (not the real library): declaration
// only, reached by nothing the app runs.
package eventclock;

import provider.Provider;
import time.TimeSource;

public class EventClockProvider implements Provider {
    @Override
    public Object get() {
        TimeSource wallClock = System::currentTimeMillis;
        return wallClock;
    }
}
