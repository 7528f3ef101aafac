// Stand-in for Google Datatransport's EventStore (not the real library): declaration only, reached by no job.
package persistence;

public interface EventStore {
}
