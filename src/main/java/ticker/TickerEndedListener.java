package ticker;

/**
 * Told by TickerViewGroup when a ticker has shown its lines once.
 */
public interface TickerEndedListener {
    void onEnded();
}
