// Stand-in for Firebase Crashlytics' BreadcrumbSource (not the real library): declaration only, reached by no
// job.
package store;

public interface StateStore {
}
