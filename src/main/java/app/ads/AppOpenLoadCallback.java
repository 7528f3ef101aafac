/*
 * Receives the result of an ad load for one AppOpenManager: a loaded object is stored as the
 * manager's app-open ad, and a failure leaves the manager untouched.
 */
package app.ads;

import com.lorvivel.statusbariconhider.AppOpenManager;

import remote.OpenAdHandle;
import app.errors.AdLoadFailure;
import app.loading.AdLoadHandler;

public final class AppOpenLoadCallback extends AdLoadHandler {
    public final AppOpenManager appOpenManager;
    @Override
    public final void onAdLoaded(Object o) {
        // The cast throws ClassCastException unless the loader delivers an OpenAdHandle.
        appOpenManager.appOpenAd = (OpenAdHandle) o;
    }

    @Override
    public final void onAdLoadFailed(AdLoadFailure error) {}
    
    public AppOpenLoadCallback(AppOpenManager manager) {
        super();
        appOpenManager = manager;
    }
}
