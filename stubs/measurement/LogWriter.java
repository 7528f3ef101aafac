// Stand-in for one level of Firebase Analytics' (measurement) log (not the real library): declaration only, reached
// by nothing the app runs.
package measurement;

import android.util.Log;

public class LogWriter {
    public void log(String message) {
        Log.v("FA", message);
    }

    public void logWithValue(long value, String message) {
        Log.v("FA", message + " " + value);
    }
}
