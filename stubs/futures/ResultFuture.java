// Stand-in for AndroidX concurrent-futures' ResolvableFuture (not the real library): declaration only, reached
// by nothing the app runs.
package futures;

import concurrent.AbstractFutureBase;

public final class ResultFuture extends AbstractFutureBase {
    public static int flags;
}
