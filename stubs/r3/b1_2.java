// Stand-in for Google Mobile Ads' IVideoController interface (not the real library), as r3.a1_2
// implements it. Declaration only, reached by nothing the app runs.
package r3;

import android.os.IInterface;

public interface b1_2 extends IInterface {
}
