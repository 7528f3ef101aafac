// Stand-in for Firebase Crashlytics' analytics event receiver (not the real library): declaration only, reached by
// nothing the app runs.
package analytics;

import android.os.Bundle;

public interface AnalyticsReceiver {
    void onAppEvent(Bundle params);
}
