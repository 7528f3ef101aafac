// Stand-in for AndroidX AppCompatActivity (not the real library), for the parts the screens call: a platform
// Activity that is a LifecycleOwner, with
// - its back dispatcher getOnBackPressedDispatcher(): the system back press goes through it, so the last
//   added enabled callback runs, else the activity finishes;
// - the Activity Result API: registerForResult(contract, callback) gives a launcher that starts an Intent
//   under a request code of its own, and the result of that code is handed to the callback;
// - the fragment controller (the real mFragments) whose host holds the FragmentManager, told when the activity
//   stops.
package base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.activity.OnBackPressedDispatcher;
import common.ResultLauncher;
import androidx.fragment.app.FragmentHostCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import callbacks.ResultAction;

import results.PermissionResultCallback;

public class ActivityHolder extends Activity implements LifecycleOwner {
    /** Request codes of registered launchers start here, above the 16-bit codes the screens use themselves. */
    private static final int FIRST_RESULT_CODE = 0x10000;

    /** The fragment controller (the real FragmentActivity.mFragments). */
    public final FragmentController fragmentController = new FragmentController();
    private final Lifecycle lifecycle = new Lifecycle();
    private final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher(this::finishOnBack);
    private final SparseArray<PermissionResultCallback> resultCallbacks = new SparseArray<>();

    public ActivityHolder() {
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** The back dispatcher. */
    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return backDispatcher;
    }

    @Override
    public void onBackPressed() {
        backDispatcher.onBackPressed();
    }

    // The activity's own back action, when no callback takes the back press: the screen finishes.
    private void finishOnBack() {
        super.onBackPressed();
    }

    /**
     * Registers a launcher (the real registerForActivityResult). Usable from a constructor: the launcher
     * starts its Intent for a result under its own request code, and that result goes to the callback.
     */
    public final ResultLauncher registerForResult(ResultAction contract, PermissionResultCallback callback) {
        int requestCode = FIRST_RESULT_CODE + resultCallbacks.size();
        resultCallbacks.put(requestCode, callback);
        return new ResultLauncher(this, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        PermissionResultCallback callback = resultCallbacks.get(requestCode);
        if (callback != null) {
            callback.onActivityResult(resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragmentController.host.fragmentManager.dispatchStop();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    /** An activity's fragment controller, with its host (the real FragmentController.mHost). */
    public static final class FragmentController {
        public final FragmentHostCallback host = new FragmentHostCallback();
    }
}
