// Stand-in for an obfuscated library interface that DelegatingAdapter implements (not the real library); no
// method of it is called or implemented by name: declaration only, reached by no job.
package androidx.appcompat.widget;

public interface p {
}
