// Stand-in for Firebase Crashlytics' DisabledBreadcrumbSource (not the real library): declaration only,
// reached by no job.
package core;

import store.StateStore;

public class DefaultStateStore implements StateStore {
}
