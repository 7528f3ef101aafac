// Stand-in for AndroidX Activity's OnBackPressedCallback (not the real library): one back handler added to
// an activity's OnBackPressedDispatcher; while enabled, it receives the back press instead of the activity.
package androidx.activity;

public abstract class OnBackPressedCallback {
    private boolean enabled;

    public OnBackPressedCallback(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    /** The back press, when this is the last added enabled callback of a started owner. */
    public abstract void handleOnBackPressed();
}
