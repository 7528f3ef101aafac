// Stand-in for javax.inject.Provider as Google Datatransport repackages it (not the real library): declaration
// only, reached by nothing the app runs.
package provider;

public interface Provider {
    Object get();
}
