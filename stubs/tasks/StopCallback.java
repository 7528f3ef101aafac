// Stand-in for Play services Tasks' activity-stop callback (not the real library): it registers
// itself with the activity's LifecycleFragment, holds the activity-scoped completion listeners
// weakly, and cancels them when the activity stops, so a completion after that runs nothing.
package tasks;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import lifecycle.LifecycleFragment;

public final class StopCallback {
    /** Weak references to the completion listeners bound to the activity. */
    public final List<WeakReference<CompletionListener>> listeners = new ArrayList<>();

    public StopCallback(LifecycleFragment fragment) {
        fragment.setStopCallback(this);
    }

    /** Called when the activity stops: cancels every listener still reachable. */
    public void onStop() {
        synchronized (listeners) {
            for (WeakReference<CompletionListener> reference : listeners) {
                CompletionListener listener = reference.get();
                if (listener != null) {
                    listener.cancel();
                }
            }
            listeners.clear();
        }
    }
}
