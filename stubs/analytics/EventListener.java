// Stand-in for Firebase Analytics' AppMeasurementSdk.OnEventListener (not the real library): declaration only,
// reached by nothing the app runs.
package analytics;

public interface EventListener {
}
