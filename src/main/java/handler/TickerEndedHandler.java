package handler;

import android.widget.RelativeLayout;

import ticker.TickerEndedListener;
import ticker.TickerNotifier;

/**
 * Ends the ticker on screen and starts the next one: the finished view leaves the overlay
 * container, then TickerNotifier shows the next queued notification, or takes the overlay down
 * when none is left.
 */
public class TickerEndedHandler implements TickerEndedListener {
    public final TickerNotifier notifier;

    public TickerEndedHandler(TickerNotifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public void onEnded() {
        TickerNotifier notifier = this.notifier;
        if (notifier.mycontainer != null) {
            ((RelativeLayout) notifier.mycontainer).removeAllViews();
        }
        notifier.tickerViewGroup = null;
        notifier.showNextTicker();
    }
}
