package handler;

import android.widget.RelativeLayout;

import ticker.TickerEndedListener;
import ticker.TickerNotifier;

/**
 * Ends the ticker on screen and starts the next one: the finished view leaves the overlay
 * container, then TickerNotifier shows the next queued notification, or takes the overlay down
 * when none is left. It is made for the ticker being shown; a ticker that a tap already replaced
 * ends without touching its successor.
 */
public class TickerEndedHandler implements TickerEndedListener {
    public final TickerNotifier notifier;
    private final Object ticker;

    public TickerEndedHandler(TickerNotifier notifier) {
        this.notifier = notifier;
        this.ticker = notifier.tickerViewGroup;
    }

    @Override
    public void onEnded() {
        if (notifier.tickerViewGroup != ticker) {
            return;
        }
        if (notifier.mycontainer != null) {
            ((RelativeLayout) notifier.mycontainer).removeAllViews();
        }
        notifier.tickerViewGroup = null;
        notifier.showNextTicker();
    }
}
