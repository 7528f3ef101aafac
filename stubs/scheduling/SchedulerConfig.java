// Stand-in for Google Datatransport's SchedulerConfig (not the real library): declaration only, reached by nothing
// the app runs. It keeps the clock and the configs by priority.
package scheduling;

import java.util.Map;

import clock.Clock;

public class SchedulerConfig {
    public final Clock clock;
    public final Map values;

    public SchedulerConfig(Clock clock, Map values) {
        this.clock = clock;
        this.values = values;
    }
}
