// Stand-in for Firebase Analytics' AppMeasurementSdk.OnEventListener (not the real library): declaration only,
// reached by no job.
package analytics;

public interface EventListener {
}
