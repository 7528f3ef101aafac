// Stand-in for a library entry type (not the real library): declaration only, reached by no job.
package entries;

public interface Entry {
    boolean isSupported();
}
