// Stand-in for Firebase Crashlytics' AnalyticsDeferredProxy handler (not the real library): declaration only,
// reached by nothing the app runs. It keeps the hub it was made for.
package app.profile;

public final class ServiceHubCallback {
    public final ServiceHub hub;

    public ServiceHubCallback(ServiceHub hub) {
        this.hub = hub;
    }
}
