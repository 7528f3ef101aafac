// Stand-in for Firebase Analytics' (measurement) event recorder (not the real library): declaration only, reached
// by nothing the app runs.
package measurement;

public class MeasurementRecorder {
    public void flush() {
    }
}
