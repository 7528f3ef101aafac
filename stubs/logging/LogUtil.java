// Stand-in for Lottie's Logger (not the real library): declaration only, reached by nothing the app runs.
package logging;

import android.util.Log;

public final class LogUtil {
    public static void warn(String message, Throwable error) {
        Log.w("LOTTIE", message, error);
    }
}
