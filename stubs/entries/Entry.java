// Stand-in for a library entry type (not the real library): declaration only, reached by nothing the app runs.
package entries;

public interface Entry {
    boolean isSupported();
}
