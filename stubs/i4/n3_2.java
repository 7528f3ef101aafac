// Stand-in for Google Mobile Ads' client logger (not the real library): writes the message and error to
// the log. Reached by no job: AdLayoutListener calls it only when the stand-in loader throws, which it
// never does.
package i4;

import android.util.Log;

public final class n3_2 {
    public static void f(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void d(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
