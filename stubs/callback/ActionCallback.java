// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (not the real library), in the form
// SplashActivity's EmptyCallbackImpl implements: run() is called once initialisation has completed.
package callback;

public interface ActionCallback {
    void run();
}
