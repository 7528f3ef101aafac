// Stand-in for a Play services library internal (not the real library): the value source a SourceFactory
// creates. Declaration only, reached by nothing the app runs.
package app.prefs;

public interface ValueSource {
}
