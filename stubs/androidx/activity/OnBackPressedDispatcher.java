// Stand-in for AndroidX Activity's OnBackPressedDispatcher (not the real library): an activity's back
// handlers. onBackPressed() gives the back press to the last added callback that is enabled
// and whose owner is started; with none, the activity's own back action runs (the activity finishes).
package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

public final class OnBackPressedDispatcher {
    private final Runnable fallback;
    private final ArrayList<OnBackPressedCallback> callbacks = new ArrayList<>();
    private final ArrayList<LifecycleOwner> owners = new ArrayList<>();

    /** fallback: the activity's own back action, run when no callback takes the back press. */
    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    /** Adds a callback for as long as owner lives; one added to a destroyed owner is ignored. */
    public void addCallback(LifecycleOwner owner, OnBackPressedCallback callback) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        callbacks.add(callback);
        owners.add(owner);
    }

    /** Dispatches a back press. */
    public void onBackPressed() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            OnBackPressedCallback callback = callbacks.get(i);
            if (callback.isEnabled() && owners.get(i).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                callback.handleOnBackPressed();
                return;
            }
        }
        if (fallback != null) {
            fallback.run();
        }
    }
}
