// Stand-in for a javax.inject Provider of the application Context (Google Datatransport; not the real
// library): declaration only, reached by nothing the app runs.
package di;

public interface SourceProvider {
    Object get();
}
