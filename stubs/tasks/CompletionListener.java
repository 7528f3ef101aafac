// Stand-in for Play services Tasks' internal wrapper around an OnCompleteListener (not the real
// library): queued on a task, it runs the listener on its executor when the task completes, unless
// it was cancelled first (StopCallback cancels it when the activity stops). The listener the app
// registers is the NetworkCache that SplashActivity builds around itself; the body of its
// onComplete is NetworkCache.updateBannerConfig(), run here whether the task
// succeeded or failed.
package tasks;

import java.util.concurrent.Executor;

import network.NetworkCache;

public final class CompletionListener implements TaskListener {
    private final Executor executor;
    private final Object lock = new Object();
    private NetworkCache listener;

    public CompletionListener(Executor executor, NetworkCache listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(TaskImpl task) {
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        executor.execute(() -> {
            NetworkCache target;
            synchronized (lock) {
                target = listener;
            }
            if (target != null) {
                target.updateBannerConfig();
            }
        });
    }

    /** Drops the listener; a completion after this runs nothing. */
    public void cancel() {
        synchronized (lock) {
            listener = null;
        }
    }
}
