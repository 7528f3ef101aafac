// Stand-in for AndroidX ItemTouchHelper's RecoverAnimation (not the real library): a released row on its way
// back to rest. Declaration only: this stand-in puts released rows back at once, so none is ever created.
package touch;

import recycler.ItemHolder;

public class DragAnimation {
    public ItemHolder holder;
}
