/*
 * An ActionCallback whose run method does nothing when invoked.
 */
package app.ads;

import callback.ActionCallback;

public final class ReadyCallback implements ActionCallback {
    @Override
    public final void run() {
    }
}
