/*
 * Holds a shared event sink, state store and pending-callback list, and registers a
 * ServiceHubCallback on the given notifier during construction.
 */
package app.profile;

import core.DefaultStateStore;

import java.util.ArrayList;

import dispatch.NotifierRegistry;

public final class ServiceHub {
    public volatile sink.EventSink eventSink;
    public final ArrayList pendingCallbacks;
    public volatile store.StateStore stateStore;

    public ServiceHub(notifier.Notifier notifier) {
        eventSink = new sink.DefaultEventSink();
        stateStore = new DefaultStateStore();
        pendingCallbacks = new ArrayList();
        // Requires the notifier to implement NotifierRegistry; otherwise the cast throws
        // ClassCastException.
        ServiceHubCallback callback = new ServiceHubCallback(this);
        ((NotifierRegistry) notifier).register(callback);
    }
}
