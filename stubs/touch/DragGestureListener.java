// Stand-in for AndroidX ItemTouchHelper's gesture listener (not the real library): a long press on a row of
// the list starts dragging it, while active (the real mShouldReactToLongPress).
package touch;

import android.view.GestureDetector;
import android.view.MotionEvent;

import gesture.GestureHandler;

public class DragGestureListener extends GestureDetector.SimpleOnGestureListener implements GestureHandler {
    private final DragHelper helper;
    public boolean active = true;

    public DragGestureListener(DragHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (active) {
            helper.startDragAt(e.getX(), e.getY());
        }
    }
}
