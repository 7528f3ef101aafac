// Stand-in for Google Mobile Ads' IAdLoadCallback interface (not the real library), as r3.b2_2 implements
// it. Declaration only, reached by nothing the app runs.
package r3;

import android.os.IInterface;

public interface u_2 extends IInterface {
}
