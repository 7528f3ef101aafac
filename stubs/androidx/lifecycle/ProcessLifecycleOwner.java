// Stand-in for AndroidX Lifecycle's ProcessLifecycleOwner (not the real library): the lifecycle of the whole
// app. Once init(..) has the Application (ProcessLifecycleInitializer does that at start-up), ON_START is sent
// when an activity starts while none was started, ON_RESUME when one resumes while none was resumed, and
// ON_PAUSE / ON_STOP 700 ms after the last one paused / stopped, unless another came back meanwhile.
// A new Application (a new process, as a test host starts for each test in one class loader) begins afresh.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class ProcessLifecycleOwner implements LifecycleOwner {
    private static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();
    private static final long TIMEOUT_MS = 700;

    private Lifecycle lifecycle = new Lifecycle();
    private Handler handler;
    private Application application;
    private int startedCounter;
    private int resumedCounter;
    private boolean pauseSent = true;
    private boolean stopSent = true;
    private final Runnable delayedPause = () -> {
        dispatchPauseIfNeeded();
        dispatchStopIfNeeded();
    };

    public static ProcessLifecycleOwner get() {
        return INSTANCE;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** Starts following the app's activities (called once, by ProcessLifecycleInitializer). */
    public static void init(Context context) {
        INSTANCE.attach(context);
    }

    private void attach(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (application == this.application) {
            return;
        }
        if (this.application != null) {
            lifecycle = new Lifecycle();
            startedCounter = 0;
            resumedCounter = 0;
            pauseSent = true;
            stopSent = true;
        }
        this.application = application;
        handler = new Handler(Looper.getMainLooper());
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            // From API 29 the process hears of a start or resume after the activity's own callbacks ran.
            @Override
            public void onActivityPostStarted(Activity activity) {
                activityStarted();
            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (Build.VERSION.SDK_INT < 29) {
                    activityStarted();
                }
            }

            @Override
            public void onActivityPostResumed(Activity activity) {
                activityResumed();
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (Build.VERSION.SDK_INT < 29) {
                    activityResumed();
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                activityPaused();
            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityStopped();
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private void activityStarted() {
        startedCounter++;
        if (startedCounter == 1 && stopSent) {
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
            stopSent = false;
        }
    }

    private void activityResumed() {
        resumedCounter++;
        if (resumedCounter == 1) {
            if (pauseSent) {
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                pauseSent = false;
            } else {
                handler.removeCallbacks(delayedPause);
            }
        }
    }

    private void activityPaused() {
        resumedCounter--;
        if (resumedCounter == 0) {
            handler.postDelayed(delayedPause, TIMEOUT_MS);
        }
    }

    private void activityStopped() {
        startedCounter--;
        dispatchStopIfNeeded();
    }

    private void dispatchPauseIfNeeded() {
        if (resumedCounter == 0) {
            pauseSent = true;
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
    }

    private void dispatchStopIfNeeded() {
        if (startedCounter == 0 && pauseSent) {
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            stopSent = true;
        }
    }
}
