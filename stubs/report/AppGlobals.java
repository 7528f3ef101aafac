// Stand-in for Google Datatransport's TimeModule event clock factory instance, under the holder name TickerNotifier
// reads it from (not the real library): declaration only, reached by nothing the app runs.
package report;

import eventclock.EventClockProvider;

public final class AppGlobals {
    public static final EventClockProvider eventClock = new EventClockProvider();
}
