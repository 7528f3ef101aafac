// Stand-in for Firebase Components' ComponentFactory (not the real library): declaration only, reached by nothing
// the app runs.
package components;

import androidx.appcompat.widget.i4_2;

public interface ComponentFactory {
    Object create(i4_2 container);
}
