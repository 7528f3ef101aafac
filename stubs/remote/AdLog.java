// Stand-in for Google Mobile Ads' client logger (not the real library): writes the message and error to the
// log. Reached by nothing the app runs: the app calls it only when a stand-in remote or loader throws, which
// none does.
package remote;

import android.util.Log;

public final class AdLog {
    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void logWarning(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void logException(Throwable error) {
        Log.w("Ads", "Remote call failed", error);
    }
}
