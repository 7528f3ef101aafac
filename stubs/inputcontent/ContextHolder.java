// Stand-in for Lottie's network cache provider (not the real library): declaration only, reached by nothing the app runs.
package inputcontent;

import android.content.Context;

public class ContextHolder {
    public Context context;
}
