/*
 * Implements ActionCallback with a run() that does nothing at all.
 */
package app.ui.listeners;

import callback.ActionCallback;

public final class EmptyCallbackImpl implements ActionCallback {
    @Override // callback.ActionCallback
    public final void run() {
    }
}
