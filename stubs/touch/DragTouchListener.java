// Stand-in for AndroidX ItemTouchHelper's item-touch listener (not the real library): it passes the list's
// touches to the drag helper's long-press detector, takes the touch stream while a row is dragged, moves the
// row with the finger, and ends the drag when the finger lifts.
package touch;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class DragTouchListener implements RecyclerView.OnItemTouchListener {
    private final DragHelper helper;

    public DragTouchListener(DragHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        helper.detectGesture(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                helper.initialX = e.getX();
                helper.initialY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                helper.dragTo(e.getX(), e.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                helper.select(null);
                break;
        }
        return helper.selected != null;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        helper.detectGesture(e);
        if (helper.selected == null) {
            return;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                helper.dragTo(e.getX(), e.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                helper.select(null);
                break;
        }
    }
}
