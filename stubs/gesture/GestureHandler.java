// Stand-in for the gesture listener type of AndroidX RecyclerView's ItemTouchHelper (not the real library): the
// GestureDetector listener that the order dialog's drag helper (touch.DragGestureListener) passes to
// NetworkCache(Context, GestureHandler), which wraps it in a GestureDetector.
package gesture;

import android.view.GestureDetector;

public interface GestureHandler extends GestureDetector.OnGestureListener {
}
