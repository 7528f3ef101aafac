// Stand-in for AndroidX RecyclerView's ItemTouchHelper (not the real library), with its fields under the
// names the order dialog sets: a long press on a row starts dragging it (when its ItemDragCallback allows),
// the row follows the finger, and each time the dragged row's bounds overlap another row's by half the
// smaller row the callback is asked to move it there; the row then shown at the new position is the dragged
// one. Lifting the finger puts the row back at rest. No swiping and no release animation.
package touch;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import itemorder.ItemDragCallback;

import java.util.ArrayList;

import network.NetworkCache;

import recycler.ItemHolder;

public class DragHelper extends RecyclerView.ItemDecoration {
    /** The list this helper is attached to (the caller attaches it by setting this and the listeners). */
    public RecyclerView recyclerView;
    /** Fed every touch of the list; takes the stream while a row is dragged. */
    public final DragTouchListener touchListener;
    public final ItemDragCallback callback;
    /** Rows being put back after a drag (DragAnimation); this stand-in puts them back at once. */
    public final ArrayList animations = new ArrayList();
    public View overdrawChild;
    public int overdrawChildPosition = -1;
    public VelocityTracker velocityTracker;
    public DragGestureListener gestureListener;
    /** Wraps the GestureDetector (in its state) that detects the long press. */
    public NetworkCache gestureDetector;
    public float swipeEscapeVelocity;
    public float maxSwipeEscapeVelocity;

    /** The row being dragged, or null. */
    ItemHolder selected;
    float initialX;
    float initialY;
    private float dX;
    private float dY;
    private int selectedStartLeft;
    private int selectedStartTop;

    public DragHelper(ItemDragCallback callback) {
        this.callback = callback;
        this.touchListener = new DragTouchListener(this);
    }

    /** Hands a touch to the long-press detector, when one is attached. */
    void detectGesture(MotionEvent e) {
        if (gestureDetector != null && gestureDetector.state instanceof GestureDetector) {
            ((GestureDetector) gestureDetector.state).onTouchEvent(e);
        }
    }

    /** A long press at (x, y) of the list: drags the row there if the callback lets it be dragged. */
    void startDragAt(float x, float y) {
        if (recyclerView == null || selected != null) {
            return;
        }
        View child = recyclerView.findChildViewUnder(x, y);
        if (child == null) {
            return;
        }
        ItemHolder holder = recyclerView.getChildViewHolder(child);
        if (!callback.canDrag(holder.getAdapterPosition())) {
            return;
        }
        initialX = x;
        initialY = y;
        dX = 0f;
        dY = 0f;
        select(holder);
    }

    /** Starts dragging holder, or with null ends the drag and puts the row back at rest. */
    void select(ItemHolder holder) {
        if (holder == selected) {
            return;
        }
        if (selected != null) {
            ItemDragCallback.clearHolder(selected);
        }
        selected = holder;
        if (holder != null) {
            selectedStartLeft = holder.itemView.getLeft();
            selectedStartTop = holder.itemView.getTop();
            lift(holder);
            ViewParent parent = recyclerView.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    private void lift(ItemHolder holder) {
        holder.itemView.setElevation(8f * holder.itemView.getResources().getDisplayMetrics().density);
        follow(holder.itemView);
    }

    /** The finger is at (x, y) of the list: the dragged row follows it and moves past the row it is over. */
    void dragTo(float x, float y) {
        if (selected == null) {
            return;
        }
        dX = x - initialX;
        dY = y - initialY;
        follow(selected.itemView);
        View dragged = selected.itemView;
        float left = dragged.getLeft() + dragged.getTranslationX();
        float top = dragged.getTop() + dragged.getTranslationY();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View other = recyclerView.getChildAt(i);
            // Over: the bounds overlap by at least half the smaller row (ItemTouchHelper's default move threshold).
            float overlapX = Math.min(left + dragged.getWidth(), other.getRight()) - Math.max(left, other.getLeft());
            float overlapY = Math.min(top + dragged.getHeight(), other.getBottom()) - Math.max(top, other.getTop());
            if (other == dragged || overlapX <= 0 || overlapY <= 0 || 2 * overlapX * overlapY
                    < Math.min(dragged.getWidth() * dragged.getHeight(), other.getWidth() * other.getHeight())) {
                continue;
            }
            int from = selected.getAdapterPosition();
            int to = recyclerView.getChildViewHolder(other).getAdapterPosition();
            if (callback.onMove(from, to)) {
                ItemHolder moved = recyclerView.findViewHolderForAdapterPosition(to);
                if (moved != null && moved != selected) {
                    ItemDragCallback.clearHolder(selected);
                    selected = moved;
                    lift(moved);
                } else {
                    follow(dragged);
                }
            }
            return;
        }
    }

    // Places the dragged item's view under the finger: where the row started plus how far the finger went.
    private void follow(View view) {
        RecyclerView.LayoutManager layout = recyclerView.getLayoutManager();
        boolean grid = layout instanceof GridLayoutManager && ((GridLayoutManager) layout).getSpanCount() > 1;
        if (layout == null || layout.canScrollHorizontally() || grid) {
            view.setTranslationX(selectedStartLeft + dX - view.getLeft());
        }
        if (layout == null || layout.canScrollVertically() || grid) {
            view.setTranslationY(selectedStartTop + dY - view.getTop());
        }
    }
}
