/*
 * Declares a binder interface whose calls set listeners, options, requests and flags and read back
 * state; the getters and L may throw RemoteException because they cross a process boundary.
 */
package r3;

import android.os.IInterface;
import android.os.RemoteException;

public interface b0_2 extends IInterface {
    void A(f2_2 settings);

    void C();

    void K(i2_2 options);

    boolean L(d2_2 request) throws RemoteException;

    void U();

    void W(a2_2 listener);

    void Y(q_2 callback);

    y0_2 d() throws RemoteException;

    f2_2 e() throws RemoteException;

    b1_2 g() throws RemoteException;

    void g0(w1_2 options);

    void h0();

    void j();

    g4.a_2 n() throws RemoteException;

    void o(boolean enabled);

    void o0(d2_2 request, b2_2 callback);

    void q(i4.d_2 listener);

    String q0() throws RemoteException;

    void s(i4.e_2 listener);

    void s0(o_2 listener);

    void x(g4.b_2 wrapper);
}
