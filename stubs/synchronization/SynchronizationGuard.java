// Stand-in for Google Datatransport's SynchronizationGuard (not the real library): declaration only, reached by nothing the app runs.
package synchronization;

public interface SynchronizationGuard {
}
