// Stand-in for a library interface that DelegatingAdapter implements (not the real library): declaration only,
// reached by nothing the app runs.
package compat;

import java.util.List;

public interface AdapterContract {
    List getList();

    boolean isSingleSupported();
}
