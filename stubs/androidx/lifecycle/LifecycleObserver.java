// Stand-in for AndroidX Lifecycle's LifecycleObserver (not the real library): marks a class that observes a
// Lifecycle; its events reach it through its generated <Class>_LifecycleAdapter, or else through its
// @OnLifecycleEvent methods.
package androidx.lifecycle;

public interface LifecycleObserver {
}
