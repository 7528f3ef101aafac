// Stand-in for Google Datatransport's BackendRegistry (not the real library): declaration only, reached by nothing the app runs.
package backends;

public interface BackendRegistry {
}
