// Stand-in for an obfuscated AppCompat interface (not the real library) that MixedHandler implements:
// declaration only, reached by no job.
package androidx.appcompat.widget;

public interface r1_2 {
    void c();
}
