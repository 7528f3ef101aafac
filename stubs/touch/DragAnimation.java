// Stand-in for AndroidX ItemTouchHelper's RecoverAnimation (not the real library): a released row on its way
// back to rest. This stand-in puts released rows back at once, so none is ever pending.
package touch;

import recycler.ItemHolder;

public class DragAnimation {
    public final ItemHolder holder;

    public DragAnimation(ItemHolder holder) {
        this.holder = holder;
    }
}
