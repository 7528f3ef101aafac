// Stand-in for Firebase's LibraryVersionComponent.VersionExtractor (not the real library): declaration only,
// reached by nothing the app runs.
package app.library;

public interface VersionExtractor {
}
