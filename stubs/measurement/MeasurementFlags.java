// Stand-in for Firebase Analytics' (measurement) feature flags (not the real library): declaration only, reached by
// nothing the app runs. Each flag keeps its name and default.
package measurement;

public class MeasurementFlags {
    public static final MeasurementFlags markBackgroundSessions = new MeasurementFlags("mark_background_sessions", false);
    public static final MeasurementFlags reportSessionReferrer = new MeasurementFlags("report_session_referrer", false);
    public static final MeasurementFlags flushOnNewSession = new MeasurementFlags("flush_on_new_session", false);

    public final String name;
    public final boolean defaultValue;

    public MeasurementFlags(String name, boolean defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
