// Stand-in for Firebase Analytics' (measurement) log (not the real library): declaration only, reached by no job.
package measurement;

public class MeasurementLog {
    public final LogWriter verbose = new LogWriter();
}
