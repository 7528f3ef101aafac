// Stand-in for Google Datatransport's SchedulerConfig.ConfigValue builder (not the real library): declaration
// only, reached by nothing the app runs. build() returns the values it was given.
package builder;

import java.util.Set;

public class ConfigBuilder {
    public final int kind;
    public Set flags;
    public long delta;
    public long maxDelay;

    public ConfigBuilder(int kind) {
        this.kind = kind;
    }

    public Object build() {
        return new Value(delta, maxDelay, flags);
    }

    // Stands in for SchedulerConfig.ConfigValue.
    public static final class Value {
        public final long delta;
        public final long maxDelay;
        public final Set flags;

        public Value(long delta, long maxDelay, Set flags) {
            this.delta = delta;
            this.maxDelay = maxDelay;
            this.flags = flags;
        }
    }
}
