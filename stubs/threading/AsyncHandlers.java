// Stand-in for AndroidX Core's HandlerCompat API 28 helper (not the real library): declaration only, reached by no
// job.
package threading;

import android.os.Handler;
import android.os.Looper;

public final class AsyncHandlers {
    public static Handler create(Looper looper) {
        return Handler.createAsync(looper);
    }
}
