// Stand-in for Google Mobile Ads' IVideoLifecycleCallbacks interface (not the real library), as r3.a1_2
// receives it. Declaration only, reached by nothing the app runs.
package r3;

import android.os.IInterface;

public interface d1_2 extends IInterface {
}
