// Stand-in for Play services Tasks' TaskCompletionSource as TickerNotifier names it (not the real library):
// declaration only, reached by no job.
package placeholders;

public class Empty {
}
