// Stand-in for Google Mobile Ads' video controller (not the real library): keeps the video lifecycle
// callbacks r3.a1_2 hands it, under the lock b. Declaration only, reached by nothing the app runs.
package i4;

import r3.d1_2;

public final class s1_2 extends r3.a1_2 {
    public final Object b = new Object();
    public d1_2 c;

    public final void v0(d1_2 callbacks) {
        synchronized (b) {
            c = callbacks;
        }
    }
}
