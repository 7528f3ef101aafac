// Stand-in for Google Datatransport's SynchronizationGuard.CriticalSection (not the real library): declaration
// only, reached by nothing the app runs.
package storage;

public interface StorageAction {
    Object call();
}
