// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (not the real library), as
// SplashActivity's EmptyCallbackImpl and MainActivity's ReadyCallback implement it: run() is called once
// initialisation has completed.
package callback;

public interface ActionCallback {
    void run();
}
