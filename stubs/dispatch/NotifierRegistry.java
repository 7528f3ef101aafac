// Stand-in for Firebase Components' Deferred.whenAvailable side (not the real library): declaration only,
// reached by nothing the app runs.
package dispatch;

import app.profile.ServiceHubCallback;
import notifier.Notifier;

public interface NotifierRegistry extends Notifier {
    void register(ServiceHubCallback callback);
}
