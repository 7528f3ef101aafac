// Stand-in for Google Datatransport's LogEventDropped (not the real library): declaration only, reached by nothing the app runs.
// It keeps the values it is given.
package eventstore;

import reasons.PayloadError;

public class DroppedEvent {
    public final long count;
    public final String logSource;
    public final PayloadError reason;

    public DroppedEvent(long count, String logSource, PayloadError reason) {
        this.count = count;
        this.logSource = logSource;
        this.reason = reason;
    }
}
