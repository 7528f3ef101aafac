// Stand-in for Play services Tasks' TaskCompletionSource as TickerNotifier names it (not the real library):
// declaration only, reached by nothing the app runs.
package placeholders;

public class Empty {
}
