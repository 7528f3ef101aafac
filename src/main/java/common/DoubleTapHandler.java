package common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.indicator.GestureTouchListener;

/**
 * Holds a gesture-area tap for 350 ms. GestureTouchListener posts a message whose what is the
 * view id and whose obj is the single-tap runnable; a second tap in time removes it and runs the
 * double tap instead. A message that is delivered was not followed by a second tap, so its
 * single tap runs.
 */
public class DoubleTapHandler extends Handler {
    public final GestureTouchListener owner;

    public DoubleTapHandler(GestureTouchListener owner) {
        super(Looper.getMainLooper());
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        this.owner.lastTapId = -1;
        if (message.obj instanceof Runnable) {
            ((Runnable) message.obj).run();
        }
    }
}
