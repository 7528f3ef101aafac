// Stand-in for Google Datatransport's BackendRegistry (not the real library): declaration only, reached by no job.
package backends;

public interface BackendRegistry {
}
