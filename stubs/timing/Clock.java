// Stand-in for Firebase Crashlytics' CurrentTimeProvider (not the real library): declaration only, reached by no job.
package timing;

public interface Clock {
}
