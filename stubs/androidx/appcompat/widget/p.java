// Stand-in for a library interface that DelegatingAdapter implements (not the real library); no
// method of it is called or implemented by name: declaration only, reached by nothing the app runs.
package androidx.appcompat.widget;

public interface p {
}
