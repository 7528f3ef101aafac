// Stand-in for the Firebase Analytics SDK client (not the real library): declaration only,
// reached by nothing the app runs. b(r0_2) keeps the work it is given; nothing runs it.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public class g1_2 {
    public String a;
    public final List e = new ArrayList();
    public Service i;
    public final List<r0_2> pending = new ArrayList<>();

    public void b(r0_2 work) {
        pending.add(work);
    }

    // Stands in for the remote measurement service.
    public interface Service {
        void registerOnMeasurementEventListener(c1_2 listener) throws RemoteException;
    }
}
