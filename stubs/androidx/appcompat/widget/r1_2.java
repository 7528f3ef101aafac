// Stand-in for an AppCompat interface (not the real library) that MixedHandler implements:
// declaration only, reached by nothing the app runs.
package androidx.appcompat.widget;

public interface r1_2 {
    void c();
}
