// Stand-in for a Play services library internal (not the real library): the value source a SourceFactory
// creates. Declaration only, reached by no job.
package app.prefs;

public interface ValueSource {
}
