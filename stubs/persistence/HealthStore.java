// Stand-in for Google Datatransport's ClientHealthMetricsStore (not the real library): declaration only, reached by
// nothing the app runs.
package persistence;

public interface HealthStore {
}
