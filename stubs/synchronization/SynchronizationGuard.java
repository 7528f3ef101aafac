// Stand-in for Google Datatransport's SynchronizationGuard (not the real library): declaration only, reached by no job.
package synchronization;

public interface SynchronizationGuard {
}
