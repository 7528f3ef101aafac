// Stand-in for AndroidX WorkManager's Logger (not the real library): declaration only, reached by nothing the app runs.
// createTag and tag are the same tag helper under the two names the files call.
package logging;

import android.util.Log;

public class Logger {
    private static final Logger INSTANCE = new Logger();

    public static String createTag(String name) {
        return "WM-" + name;
    }

    public static String tag(String name) {
        return createTag(name);
    }

    public static Logger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
