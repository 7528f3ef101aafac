// Stand-in for AndroidX ProfileInstaller's LOG_DIAGNOSTICS callback holder (not the real library): declaration
// only, reached by nothing the app runs.
package diagnostics;

import install.ResultCallback;

public final class Diagnostics {
    public static final ResultCallback logger = new ResultCallback() {
        @Override
        public void onInstallResult(int code, Object data) {
        }
    };
}
