// Stand-in for Google Datatransport's TimeModule uptime clock factory instance (not the real library): declaration
// only, reached by nothing the app runs.
package clocks;

import uptimeclock.UptimeClockProvider;

public final class Clocks {
    public static final UptimeClockProvider uptime = new UptimeClockProvider();
}
