// Stand-in for AndroidX Fragment's BackStackRecord, a fragment transaction (not the real library): e(..)
// records an add, d(..) commits it at once to its FragmentManager (l0_2).
package androidx.fragment.app;

import java.util.ArrayList;

import lifecycle.LifecycleFragment;

public class a_2 {
    private static final int OP_ADD = 1;

    private final l0_2 manager;
    private final ArrayList<LifecycleFragment> fragments = new ArrayList<>();
    private final ArrayList<String> tags = new ArrayList<>();

    public a_2(l0_2 manager) {
        this.manager = manager;
    }

    /** Records an operation (the real doAddOp): opcmd 1 adds the fragment under tag; no view holds it. */
    public void e(int containerViewId, LifecycleFragment fragment, String tag, int opcmd) {
        if (opcmd != OP_ADD) {
            throw new IllegalArgumentException("Unsupported fragment operation " + opcmd);
        }
        fragments.add(fragment);
        tags.add(tag);
    }

    /** Commits the recorded operations (the real commit / commitAllowingStateLoss); not on the back stack: -1. */
    public int d(boolean allowStateLoss) {
        for (int i = 0; i < fragments.size(); i++) {
            manager.add(fragments.get(i), tags.get(i));
        }
        fragments.clear();
        tags.clear();
        return -1;
    }
}
