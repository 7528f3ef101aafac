// Stand-in for Firebase Crashlytics' BreadcrumbSource (not the real library): declaration only, reached by nothing
// the app runs.
package store;

public interface StateStore {
}
