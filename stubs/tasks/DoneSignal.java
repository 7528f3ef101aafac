// Stand-in for Play services Tasks' OnCanceledListener as DelegatingAdapter implements it (not the
// real library), with DelegatingAdapter's method name. DelegatingAdapter once named it
// tasks.CompletionListener, which is also the name of the completion wrapper SplashActivity
// constructs. Declaration only: nothing in the app registers it.
package tasks;

public interface DoneSignal {
    void signalDone();
}
