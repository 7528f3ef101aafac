// Stand-in for Google Datatransport's ClientHealthMetricsStore (not the real library): declaration only, reached by
// no job.
package persistence;

public interface HealthStore {
}
