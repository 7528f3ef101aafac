// Stand-in for Firebase Analytics' (measurement) service object (not the real library): declaration only, reached
// by nothing the app runs.
package measurement;

/**
 * Holds measurement parts in public fields that callers set; each static verify method throws
 * IllegalStateException when given null.
 */
public class MeasurementService {
    public MeasurementPreferences preferences;
    public Object clock;
    public MeasurementLog log;
    public EventLogger eventLogger;
    public MeasurementConfig config;
    public boolean active;
    public MeasurementRecorder recorder;

    public boolean isActive() {
        return active;
    }

    public MeasurementRecorder getRecorder() {
        return recorder;
    }

    public static void verifyPreferences(MeasurementPreferences preferences) {
        if (preferences == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void verifyLog(MeasurementLog log) {
        if (log == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void verifyEventLogger(EventLogger eventLogger) {
        if (eventLogger == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
