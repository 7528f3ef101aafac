// Stand-in for Firebase Crashlytics' DisabledBreadcrumbSource (not the real library): declaration only,
// reached by nothing the app runs.
package core;

import store.StateStore;

public class DefaultStateStore implements StateStore {
}
