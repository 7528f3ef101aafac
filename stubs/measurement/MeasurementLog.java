// Stand-in for Firebase Analytics' (measurement) log (not the real library): declaration only, reached by nothing the app runs.
package measurement;

public class MeasurementLog {
    public final LogWriter verbose = new LogWriter();
}
