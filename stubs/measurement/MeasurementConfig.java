// Stand-in for Firebase Analytics' (measurement) configuration (not the real library): declaration only, reached by
// nothing the app runs. A flag is on when its default is on.
package measurement;

public class MeasurementConfig {
    public boolean isFlagEnabled(String appId, MeasurementFlags flag) {
        return flag.defaultValue;
    }
}
