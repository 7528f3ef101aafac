// Stand-in for a library interface that DelegatingAdapter implements (not the real library):
// declaration only, reached by nothing the app runs.
package androidx.appcompat.widget;

public interface b2_2 {
    void onFinish();

    void onReset();
}
