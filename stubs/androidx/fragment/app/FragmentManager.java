// Stand-in for AndroidX Fragment's FragmentManager (not the real library), for the one kind of fragment the
// app adds, lifecycle.LifecycleFragment: the added fragments by tag, and the activity's stop passed on to them.
package androidx.fragment.app;

import java.util.ArrayList;

import lifecycle.LifecycleFragment;

public class FragmentManager {
    private final ArrayList<LifecycleFragment> fragments = new ArrayList<>();
    private final ArrayList<String> tags = new ArrayList<>();

    /** The added fragment with this tag, or null. */
    public LifecycleFragment findFragmentByTag(String tag) {
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (tag != null && tag.equals(tags.get(i))) {
                return fragments.get(i);
            }
        }
        return null;
    }

    void add(LifecycleFragment fragment, String tag) {
        if (!fragments.contains(fragment)) {
            fragments.add(fragment);
            tags.add(tag);
        }
    }

    /** The activity stopped: each added fragment hears it. */
    public void dispatchStop() {
        for (LifecycleFragment fragment : new ArrayList<>(fragments)) {
            fragment.onStop();
        }
    }
}
