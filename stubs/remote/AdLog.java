// Stand-in for Google Mobile Ads' client logger (not the real library): writes the error to the log.
// Reached by no job: the app calls it only when a stand-in remote throws, which none does.
package remote;

import android.util.Log;

public final class AdLog {
    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void logException(Throwable error) {
        Log.w("Ads", "Remote call failed", error);
    }
}
