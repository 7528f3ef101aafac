// Stand-in for Google Mobile Ads' IAdListener interface (not the real library), as r3.a2_2 implements it.
// Declaration only, reached by nothing the app runs.
package r3;

import android.os.IInterface;

public interface t_2 extends IInterface {
    void f0();
}
