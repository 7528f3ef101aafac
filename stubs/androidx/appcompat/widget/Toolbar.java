// Stand-in for AppCompat's Toolbar (not the real library): declaration only, reached by nothing the app runs.
// Only the members MixedHandler reads: the menu view's presenter and the menu host's provider list.
package androidx.appcompat.widget;

import java.util.concurrent.CopyOnWriteArrayList;

public class Toolbar {
    public MenuViewPart q;
    public MenuHostPart W;

    public static class MenuViewPart {
        public m_2 J;
    }

    public static class MenuHostPart {
        public final Object s = new CopyOnWriteArrayList<Object>();
    }
}
