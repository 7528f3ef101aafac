// Stand-in for AndroidX Fragment's FragmentHostCallback, as FragmentActivity.HostCallbacks (not the real library):
// the host of an activity's fragments, holding its FragmentManager.
package androidx.fragment.app;

public class FragmentHostCallback {
    public final FragmentManager fragmentManager = new FragmentManager();
}
