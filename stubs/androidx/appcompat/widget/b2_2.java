// Stand-in for an obfuscated library interface that DelegatingAdapter implements (not the real library):
// declaration only, reached by no job.
package androidx.appcompat.widget;

public interface b2_2 {
    void onFinish();

    void onReset();
}
