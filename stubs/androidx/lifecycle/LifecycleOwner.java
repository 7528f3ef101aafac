// Stand-in for AndroidX Lifecycle's LifecycleOwner (not the real library): something with a Lifecycle (the
// process, or a screen), to which back callbacks and observers are tied.
package androidx.lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
