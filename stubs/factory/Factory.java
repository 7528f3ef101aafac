// Stand-in for Dagger's Factory as Google Datatransport repackages it (not the real library): declaration only, reached by nothing the app runs.
package factory;

public interface Factory extends provider.Provider {
}
