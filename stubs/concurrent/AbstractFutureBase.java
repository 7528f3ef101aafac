// Stand-in for AndroidX concurrent-futures' AbstractResolvableFuture (not the real library): declaration only,
// reached by nothing the app runs. It keeps one value, set once by compare-and-set.
package concurrent;

public abstract class AbstractFutureBase {
    public static final AtomicHelper atomicHelper = new AtomicHelper();

    public volatile Object value;

    public static void complete(AbstractFutureBase future) {
        synchronized (future) {
            future.notifyAll();
        }
    }

    public static final class AtomicHelper {
        public boolean casValue(AbstractFutureBase future, Object expect, Object update) {
            synchronized (future) {
                if (future.value == expect) {
                    future.value = update;
                    return true;
                }
                return false;
            }
        }
    }
}
