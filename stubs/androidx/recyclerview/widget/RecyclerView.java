// Stand-in for AndroidX RecyclerView (not the real library): a ViewGroup that asks its adapter for one
// holder per item (onCreateViewHolder(RecyclerView, int)), binds each, and lays the item views out as a
// vertical or horizontal list, or a grid of the layout manager's span count, scrolling along the list when
// the items do not fit. No recycling: every item keeps its own view, in adapter order. A refresh of the
// adapter rebinds every row at the next layout pass, as in the real class. Item-touch listeners (the drag
// helper's) see the touches first, as in the real class; layout animation is ViewGroup's own.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;

import recycler.ItemAdapter;
import recycler.ItemHolder;

public class RecyclerView extends ViewGroup {
    public static final int VERTICAL = 1;

    /** The item-touch listeners, asked in order whether they take a touch stream. */
    public final ArrayList<OnItemTouchListener> mOnItemTouchListeners = new ArrayList<>();
    /** The item-touch listener that took the current touch stream, or null. */
    public OnItemTouchListener mInterceptingOnItemTouchListener;
    /** Child attach-state listeners, created on first use; kept only. */
    public ArrayList mOnChildAttachStateListeners;

    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private final ArrayList<ItemHolder> holders = new ArrayList<>();
    private final Runnable dataObserver = this::dataChanged;
    private boolean dataChanged;
    private LayoutManager layoutManager;
    private ItemAdapter adapter;

    private final int touchSlop;
    private float lastMotion;
    private boolean scrolling;
    private int contentLength;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        bindAll();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(ItemAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(dataObserver);
        }
        removeAllViews();
        holders.clear();
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        bindAll();
    }

    public ItemAdapter getAdapter() {
        return adapter;
    }

    /** Removes an item decoration. */
    public void removeItemDecoration(ItemDecoration decoration) {
        decorations.remove(decoration);
    }

    /** Adds an item decoration. */
    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
    }

    /** The item view under the point (x, y) of this view, translation included, or null. */
    public View findChildViewUnder(float x, float y) {
        float contentX = x + getScrollX();
        float contentY = y + getScrollY();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            float left = child.getLeft() + child.getTranslationX();
            float top = child.getTop() + child.getTranslationY();
            if (contentX >= left && contentX <= left + child.getWidth()
                    && contentY >= top && contentY <= top + child.getHeight()) {
                return child;
            }
        }
        return null;
    }

    /** The holder whose item view is this child. */
    public ItemHolder getChildViewHolder(View child) {
        int index = indexOfChild(child);
        if (index < 0) {
            throw new IllegalArgumentException("View " + child + " is not a direct child of " + this);
        }
        return holders.get(index);
    }

    /** The holder showing the item at this adapter position, or null. */
    public ItemHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    // The adapter's items changed: they are bound again at the next layout pass (the real class, too,
    // only requests a layout here).
    private void dataChanged() {
        dataChanged = true;
        requestLayout();
    }

    private void bindAll() {
        bindItems();
        requestLayout();
        invalidate();
    }

    // Creates a holder for each item the adapter reports (a new one where the view type changed) and
    // binds every item to the holder at its position. Nothing shows without a layout manager, as in the
    // real class.
    private void bindItems() {
        dataChanged = false;
        if (adapter == null || layoutManager == null) {
            return;
        }
        int count = adapter.getItemCount();
        while (holders.size() > count) {
            int last = holders.size() - 1;
            holders.remove(last);
            removeViewAt(last);
        }
        for (int position = 0; position < count; position++) {
            int viewType = adapter.getItemViewType(position);
            ItemHolder holder = position < holders.size() ? holders.get(position) : null;
            if (holder == null || holder.mItemViewType != viewType) {
                ItemHolder created = adapter.onCreateViewHolder(this, viewType);
                created.mItemViewType = viewType;
                if (holder != null) {
                    removeViewAt(position);
                    holders.set(position, created);
                } else {
                    holders.add(created);
                }
                addView(created.itemView, position);
                holder = created;
            }
            holder.mPosition = position;
            adapter.onBindViewHolder(holder, position);
        }
    }

    private boolean vertical() {
        return layoutManager == null || layoutManager.mOrientation == VERTICAL;
    }

    private int spanCount() {
        return layoutManager == null ? 1 : layoutManager.mSpanCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (dataChanged) {
            bindItems();
        }
        boolean vertical = vertical();
        int span = spanCount();
        int crossSpec = vertical ? widthMeasureSpec : heightMeasureSpec;
        int mainSpec = vertical ? heightMeasureSpec : widthMeasureSpec;
        int crossPadding = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int mainPadding = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        boolean crossKnown = MeasureSpec.getMode(crossSpec) != MeasureSpec.UNSPECIFIED;
        int cell = crossKnown ? Math.max(0, MeasureSpec.getSize(crossSpec) - crossPadding) / span : 0;
        int cellSpec = crossKnown ? MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY)
                                  : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int total = 0;
        int widestLine = 0;
        int lineMain = 0;
        int lineCross = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int hMargins = lp.leftMargin + lp.rightMargin;
            int vMargins = lp.topMargin + lp.bottomMargin;
            if (vertical) {
                child.measure(getChildMeasureSpec(cellSpec, hMargins, lp.width),
                        getChildMeasureSpec(unspecified, vMargins, lp.height));
                lineMain = Math.max(lineMain, child.getMeasuredHeight() + vMargins);
                lineCross += child.getMeasuredWidth() + hMargins;
            } else {
                child.measure(getChildMeasureSpec(unspecified, hMargins, lp.width),
                        getChildMeasureSpec(cellSpec, vMargins, lp.height));
                lineMain = Math.max(lineMain, child.getMeasuredWidth() + hMargins);
                lineCross += child.getMeasuredHeight() + vMargins;
            }
            if (i % span == span - 1 || i == count - 1) {
                total += lineMain;
                widestLine = Math.max(widestLine, lineCross);
                lineMain = 0;
                lineCross = 0;
            }
        }
        contentLength = total + mainPadding;
        int crossSize = crossKnown ? MeasureSpec.getSize(crossSpec) : widestLine + crossPadding;
        int mainSize = resolveSize(contentLength, mainSpec);
        if (vertical) {
            setMeasuredDimension(resolveSize(crossSize, widthMeasureSpec), mainSize);
        } else {
            setMeasuredDimension(mainSize, resolveSize(crossSize, heightMeasureSpec));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = vertical();
        boolean reverse = layoutManager != null && layoutManager.mReverseLayout;
        int span = spanCount();
        int cell = vertical ? (getWidth() - getPaddingLeft() - getPaddingRight()) / span
                            : (getHeight() - getPaddingTop() - getPaddingBottom()) / span;
        int count = getChildCount();
        int lineStart = vertical ? getPaddingTop() : getPaddingLeft();
        int lineMain = 0;
        for (int slot = 0; slot < count; slot++) {
            View child = getChildAt(reverse ? count - 1 - slot : slot);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int column = slot % span;
            int left;
            int top;
            if (vertical) {
                left = getPaddingLeft() + column * cell + lp.leftMargin;
                top = lineStart + lp.topMargin;
                lineMain = Math.max(lineMain, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            } else {
                left = lineStart + lp.leftMargin;
                top = getPaddingTop() + column * cell + lp.topMargin;
                lineMain = Math.max(lineMain, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            if (column == span - 1 || slot == count - 1) {
                lineStart += lineMain;
                lineMain = 0;
            }
        }
        scrollListBy(0);
    }

    // Item-touch listeners first: the one that took the stream gets every event until it ends; otherwise
    // each is asked whether it takes it. From onTouchEvent a DOWN was already offered by onInterceptTouchEvent.
    private boolean dispatchToItemTouchListeners(MotionEvent e, boolean fromIntercept) {
        int action = e.getActionMasked();
        if (mInterceptingOnItemTouchListener != null) {
            mInterceptingOnItemTouchListener.onTouchEvent(this, e);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mInterceptingOnItemTouchListener = null;
            }
            return true;
        }
        if (!fromIntercept && action == MotionEvent.ACTION_DOWN) {
            return false;
        }
        for (int i = 0; i < mOnItemTouchListeners.size(); i++) {
            OnItemTouchListener listener = mOnItemTouchListeners.get(i);
            if (listener.onInterceptTouchEvent(this, e) && action != MotionEvent.ACTION_CANCEL) {
                mInterceptingOnItemTouchListener = listener;
                return true;
            }
        }
        return false;
    }

    private float along(MotionEvent e) {
        return vertical() ? e.getY() : e.getX();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mInterceptingOnItemTouchListener = null;
        }
        if (dispatchToItemTouchListeners(e, true)) {
            scrolling = false;
            return true;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastMotion = along(e);
                scrolling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scrolling && Math.abs(along(e) - lastMotion) > touchSlop && canScrollList()) {
                    startScrolling(e);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scrolling = false;
                break;
        }
        return scrolling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (dispatchToItemTouchListeners(e, false)) {
            scrolling = false;
            return true;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastMotion = along(e);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scrolling && Math.abs(along(e) - lastMotion) > touchSlop && canScrollList()) {
                    startScrolling(e);
                }
                if (scrolling) {
                    scrollListBy((int) (lastMotion - along(e)));
                    lastMotion = along(e);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scrolling = false;
                break;
        }
        return true;
    }

    private void startScrolling(MotionEvent e) {
        scrolling = true;
        lastMotion = along(e);
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    private boolean canScrollList() {
        return contentLength > (vertical() ? getHeight() : getWidth());
    }

    // Scrolls along the list by delta pixels, kept between the first and the last item.
    private void scrollListBy(int delta) {
        boolean vertical = vertical();
        int max = Math.max(0, contentLength - (vertical ? getHeight() : getWidth()));
        int current = vertical ? getScrollY() : getScrollX();
        int next = Math.max(0, Math.min(max, current + delta));
        if (vertical) {
            scrollTo(0, next);
        } else {
            scrollTo(next, 0);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /** Arranges the items: orientation, reverse order and span count (the subclasses set them). */
    public abstract static class LayoutManager {
        int mOrientation = VERTICAL;
        boolean mReverseLayout;
        int mSpanCount = 1;

        public boolean canScrollVertically() {
            return mOrientation == VERTICAL;
        }

        public boolean canScrollHorizontally() {
            return mOrientation != VERTICAL;
        }
    }

    /** A listener that sees the list's touches before the list scrolls, and may take the touch stream. */
    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e);

        void onTouchEvent(RecyclerView recyclerView, MotionEvent e);
    }

    /** Something attached to the list with addItemDecoration and removed with removeItemDecoration. */
    public abstract static class ItemDecoration {
    }
}
