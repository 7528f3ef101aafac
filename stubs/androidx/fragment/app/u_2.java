// Stand-in for AndroidX Fragment's FragmentActivity.HostCallbacks (not the real library): the host of an
// activity's fragments, holding its FragmentManager N.
package androidx.fragment.app;

public class u_2 {
    public final l0_2 N = new l0_2();
}
