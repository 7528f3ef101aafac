// Stand-in for Firebase Crashlytics' CurrentTimeProvider (not the real library): declaration only, reached by nothing the app runs.
package timing;

public interface Clock {
}
