// Stand-in for AndroidX Fragment's BackStackRecord, a fragment transaction (not the real library):
// doAddOp(..) records an add, commitInternal(..) commits it at once to its FragmentManager.
package androidx.fragment.app;

import java.util.ArrayList;

import lifecycle.LifecycleFragment;

public class BackStackRecord {
    private static final int OP_ADD = 1;

    private final FragmentManager manager;
    private final ArrayList<LifecycleFragment> fragments = new ArrayList<>();
    private final ArrayList<String> tags = new ArrayList<>();

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    /** Records an operation (the real doAddOp): opcmd 1 adds the fragment under tag; no view holds it. */
    public void doAddOp(int containerViewId, LifecycleFragment fragment, String tag, int opcmd) {
        if (opcmd != OP_ADD) {
            throw new IllegalArgumentException("Unsupported fragment operation " + opcmd);
        }
        fragments.add(fragment);
        tags.add(tag);
    }

    /** Commits the recorded operations (the real commit / commitAllowingStateLoss); not on the back stack: -1. */
    public int commitInternal(boolean allowStateLoss) {
        for (int i = 0; i < fragments.size(); i++) {
            manager.add(fragments.get(i), tags.get(i));
        }
        fragments.clear();
        tags.clear();
        return -1;
    }
}
