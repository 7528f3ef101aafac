// Stand-in for Play services' SupportLifecycleFragmentImpl (not the real library): the invisible fragment,
// tagged "SupportLifecycleFragmentImpl", that ties callbacks to an activity's life. It holds the activity's
// tasks.StopCallback and tells it when the activity stops. FRAGMENTS_BY_ACTIVITY caches it per activity.
package lifecycle;

import java.util.WeakHashMap;

import tasks.StopCallback;

public class LifecycleFragment {
    /** Activity -> WeakReference of its fragment. */
    public static final WeakHashMap FRAGMENTS_BY_ACTIVITY = new WeakHashMap();

    /** Whether the fragment is being removed; this one never is. */
    public boolean mRemoving;
    private StopCallback stopCallback;

    public LifecycleFragment() {
    }

    public StopCallback getStopCallback() {
        return stopCallback;
    }

    public void setStopCallback(StopCallback stopCallback) {
        this.stopCallback = stopCallback;
    }

    /** The activity stopped. */
    public void onStop() {
        if (stopCallback != null) {
            stopCallback.onStop();
        }
    }
}
