/*
 * Immutable holder that keeps one MainActivity reference for later use.
 */
package app.ads;

import com.lorvivel.statusbariconhider.MainActivity;

public final class ActivityHolder {
    public final MainActivity activity;

    public ActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
