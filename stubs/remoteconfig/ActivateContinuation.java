// Stand-in for Firebase Remote Config's fetchAndActivate continuation (not the real library):
// after a successful fetch it ignores the fetch result and activates the config.
package remoteconfig;

import tasks.BaseTask;
import tasks.SuccessContinuation;

public final class ActivateContinuation implements SuccessContinuation {
    public final RemoteConfig config;

    public ActivateContinuation(RemoteConfig config) {
        this.config = config;
    }

    @Override
    public BaseTask then(Object fetchResult) {
        return config.activate();
    }
}
