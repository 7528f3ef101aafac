// Stand-in for Firebase's LibraryVersionComponent.VersionExtractor (not the real library): declaration only,
// reached by no job.
package app.library;

public interface VersionExtractor {
}
