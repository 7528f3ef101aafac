// Stand-in for Play services Tasks' OnCanceledListener as NetworkCache implements it (not the real
// library). NetworkCache once named it tasks.CompletionListener, which is also the name of the
// completion wrapper SplashActivity constructs, so the interface has a name of its own.
// Declaration only: nothing in the app registers it.
package tasks;

public interface DoneListener {
    void onDone();
}
